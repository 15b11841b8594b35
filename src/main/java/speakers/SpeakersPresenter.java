package speakers;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;
import app.mvp.Presenter;
import errors.Tracker;

import timber.log.Timber;

/**
 * Named by app.callbacks.ErrorHandler (kind 10): the speakers list's presenter. A failed load is
 * logged, and an attached view shows the error state and the error's message.
 */
public class SpeakersPresenter extends Presenter<SpeakersPresenter.SpeakersView> {
    public final Tracker errorMapper;

    public SpeakersPresenter(Tracker errorMapper) {
        this.errorMapper = errorMapper;
    }

    public interface SpeakersView extends MvpView2<SpeakersPresenter, Object> {
        void setViewState(MvpView2.ViewState state);

        void showError(SpannableStringBuilder message);

        /**
         * Ends the pull-to-refresh spinner (app.mapping.CallbackDispatcher, run default kind).
         */
        void setRefreshing(boolean refreshing);
    }

    public static void onLoadError(SpeakersPresenter presenter, Throwable throwable) {
        Timber.d(throwable);
        SpeakersView view = presenter.view;
        if (view != null) {
            view.setViewState(MvpView2.ViewState.ERROR);
            view.showError(presenter.errorMapper.getMessage(throwable));
        }
    }
}

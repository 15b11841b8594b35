package callbacks;

import app.ui.scheduledetail.SchedulePresenter;

import com.calmetix.R;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Failure of removing the detail screen's session from the user's schedule: the star comes back
 * in place of the spinner and a toast says the event could not be removed.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final SchedulePresenter presenter;
    public final int kind;

    public ErrorCallback(SchedulePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.setBadgeVisible(false);
            presenter.view.showLongToast(presenter.resources.getString(R.string.we_couldnt_remove_event));
        }
        Timber.e(throwable);
    }
}

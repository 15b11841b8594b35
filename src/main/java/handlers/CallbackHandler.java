package handlers;

import com.calmetix.ui.accesscode.AccessCodePresenter;

import app.mvp.MvpView2;

import io.reactivex.functions.Consumer;

/**
 * Named by app.callbacks.ErrorHandler (kind 5, with kind 12): the error callback of a conference
 * lookup started from a picked event. As after a failed list tap (AccessCodePresenter.onItemClick),
 * the view returns to RENDER so the list shows again. kind follows the callers' numbering.
 */
public final class CallbackHandler implements Consumer<Throwable> {
    public final AccessCodePresenter presenter;
    public final int kind;

    public CallbackHandler(AccessCodePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.setListener(MvpView2.ViewState.RENDER);
        }
    }
}

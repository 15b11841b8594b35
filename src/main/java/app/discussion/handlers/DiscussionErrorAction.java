/*
 * Reports discussion failures. The accept method logs the throwable at debug level through Timber
 * and, when a view is attached, shows a long toast with the tracker's general error message for
 * it. The run method asks the view to retry.
 */
package app.discussion.handlers;

import java.util.Objects;

import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class DiscussionErrorAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    public final DiscussionPresenter presenter;

    public DiscussionErrorAction(DiscussionPresenter discussionPresenter) {
        this.presenter = discussionPresenter;
    }

    @Override
    public final void run() {
        ((DiscussionView) this.presenter.view).retry();
    }

    @Override
    public final void accept(Object obj) {
        Presenter presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        Objects.requireNonNull(presenter);
        timber.log.Timber.d(throwable);
        MvpView2 mvpView = presenter.view;
        // The view may already be detached when the error arrives, and in that case the toast is
        // skipped.
        if (mvpView != null) {
            ((DiscussionView) mvpView).showLongToast(((DiscussionPresenter) presenter).tracker.generalErrorMessage(throwable).toString());
        }
    }
}

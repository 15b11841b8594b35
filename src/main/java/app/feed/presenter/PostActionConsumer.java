/*
 * Reports the outcome of a post action to the single post screen: kind 0 takes an Attendance
 * result and shows the successfully_flagged text as a long toast, and any other kind turns a
 * Throwable into a message through the single post presenter's error handler. Both branches reach
 * the screen through PostActionsPresenter.view, which must be a SinglePostPresenter, and show
 * nothing when that presenter's own view is null.
 */
package app.feed.presenter;

import com.calmetix.R;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

import app.model.Attendance;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.singlepost.wiring.SinglePostView;

public final class PostActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PostActionsPresenter postPresenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                PostActionsPresenter p = this.postPresenter;
                Attendance attendance = (Attendance) value;
                // The cast throws ClassCastException if the view is anything else; the Attendance
                // value itself is not read.
                Presenter presenter = (SinglePostPresenter) p.view;
                MvpView2 view = presenter.view;
                // With a null view the toast is skipped and the result has no effect.
                if (view != null) {
                    ((SinglePostView) view).showLongToast(presenter.resources.getString(R.string.successfully_flagged));
                }
                return;
            default:
                PostActionsPresenter p2 = this.postPresenter;
                Throwable e = (Throwable) value;
                Objects.requireNonNull(p2);
                // The error is passed to Timber.d before the message is shown to the user.
                timber.log.Timber.d(e);
                // Same cast as kind 0; toMessage turns the error into the text the screen shows.
                SinglePostPresenter presenter2 = (SinglePostPresenter) p2.view;
                MvpView2 view2 = presenter2.view;
                if (view2 != null) {
                    ((SinglePostView) view2).showError(presenter2.errorHandler.toMessage(e));
                }
        }
    }

    public PostActionConsumer(PostActionsPresenter postPresenter, int kind) {
        this.kind = kind;
        this.postPresenter = postPresenter;
    }
}

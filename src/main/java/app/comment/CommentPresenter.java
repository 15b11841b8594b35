package app.comment;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.dialog.commentownerbottomsheet.CommentOwnerBottomSheetDialogFragment;

import app.mvp.MvpView;
import app.mvp.Presenter;

/**
 * Presenter whose router is the bound activity.
 */
public final class CommentPresenter extends Presenter<CommentView> implements SimpleMessageDialog.Listener {
    public Router router;

    public interface Router extends MvpView {
        void onFinish();

        void onRetry();

        /**
         * The sheet's Edit button.
         */
        void onEditCommentClicked();

        /**
         * OK on the delete confirmation.
         */
        void onDeleteCommentConfirmed();
    }

    public void onStop() {
    }

    /**
     * Calls router first; bindActivity must have run or this throws.
     */
    public void onMessageDismissed(String message) {
        router.onFinish();
        view.showProgress();
    }

    public Class<? extends MvpView> getViewClass() {
        return Router.class;
    }

    /**
     * The activity must implement Router, the type getViewClass names.
     */
    public void bindActivity(MvpView activity) {
        this.router = (Router) activity;
    }

    /**
     * OK on the sheet's delete confirmation deletes the comment through the router and closes the
     * sheet.
     */
    @Override
    public final void onPositiveClick(String tag) {
        if (CommentOwnerBottomSheetDialogFragment.DELETE_DIALOG_TAG.equals(tag)) {
            onMessageDismissed(tag);
        }
    }

    /**
     * Cancel keeps the comment and leaves the sheet open.
     */
    @Override
    public final void onNegativeClick() {
        timber.log.Timber.d("Comment delete cancelled");
    }
}

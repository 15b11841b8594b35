package owneractions;

import app.mvp.MvpView;
import app.mvp.Presenter;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.postowneractionsbottomsheet.PostOwnerActionsBottomSheetDialogFragment;

/**
 * Presenter of the post owner's actions sheet. The sheet itself holds no post: Edit and a confirmed
 * Delete are handed to the screen that opened it (the bound Listener, the feed or single post
 * presenter), which owns the post. Polls cannot be edited, so Edit is hidden for them.
 */
public final class PostOwnerActionsPresenter extends Presenter<PostOwnerActionsView> implements SimpleMessageDialog.Listener {
    /**
     * Set from the sheet's arguments before the view is attached.
     */
    public boolean isPoll;
    /**
     * The screen that opened the sheet; bound through bindActivity.
     */
    public Listener editHandler;

    @Override
    public final void onViewAttached() {
        view.setEditVisible(!isPoll);
    }

    @Override
    public final Class<? extends MvpView> getViewClass() {
        // The bound host has to implement Listener, because bindActivity casts to it.
        return Listener.class;
    }

    @Override
    public final void bindActivity(MvpView host) {
        editHandler = (Listener) host;
    }

    /**
     * OK on the delete confirmation deletes the post through the host and closes the sheet.
     */
    @Override
    public final void onPositiveClick(String tag) {
        if (PostOwnerActionsBottomSheetDialogFragment.CONFIRM_DELETE_DIALOG_TAG.equals(tag)) {
            editHandler.onPostDeleteConfirmed();
            view.dismissSheet();
        }
    }

    /**
     * Cancel on the delete confirmation keeps the post and leaves the sheet open.
     */
    @Override
    public final void onNegativeClick() {
        timber.log.Timber.d("Post delete cancelled");
    }

    /**
     * What the owner chose, for the screen that holds the post.
     */
    public interface Listener extends MvpView {
        /**
         * Edit: opens the post in CreatePost as a draft.
         */
        void onPostMenuClicked();

        /**
         * Delete, after the user confirmed it.
         */
        void onPostDeleteConfirmed();

        /**
         * The sheet's Edit button, under the name the sheet calls.
         */
        default void onEditPost() {
            onPostMenuClicked();
        }
    }
}

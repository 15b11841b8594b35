/*
 * Fills the presenter field of a comment-owner bottom-sheet dialog, asking the provider for a
 * value on each injectMembers call.
 */
package app.comment;

import com.calmetix.ui.dialog.commentownerbottomsheet.CommentOwnerBottomSheetDialogFragment;

import java.util.Objects;

public final class CommentOwnerBottomSheetMembersInjector {

    public final javax.inject.Provider<CommentPresenter> presenterProvider;

    public CommentOwnerBottomSheetMembersInjector(javax.inject.Provider<CommentPresenter> commentPresenterProvider) {
        this.presenterProvider = commentPresenterProvider;
    }

    public final void injectMembers(Object dialog) {
        // An object of any other type fails this cast with ClassCastException.
        CommentOwnerBottomSheetDialogFragment commentOwnerBottomSheetDialogFragment =
                (CommentOwnerBottomSheetDialogFragment) dialog;

        // A null dialog throws NullPointerException with this message before the provider is
        // asked.
        Objects.requireNonNull(commentOwnerBottomSheetDialogFragment, "Cannot inject members into a null reference");

        commentOwnerBottomSheetDialogFragment.presenter = presenterProvider.get();
    }
}

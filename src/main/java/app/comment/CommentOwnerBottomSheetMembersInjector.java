package app.comment;

import com.calmetix.ui.dialog.commentownerbottomsheet.CommentOwnerBottomSheetDialogFragment;

import java.util.Objects;

/**
 * Gives a CommentOwnerBottomSheetDialogFragment its presenter provider.
 */
public final class CommentOwnerBottomSheetMembersInjector {

    public final af.a_2<CommentPresenter> presenterProvider;

    public CommentOwnerBottomSheetMembersInjector(af.a_2<CommentPresenter> commentPresenterProvider) {
        this.presenterProvider = commentPresenterProvider;
    }

    /**
     * A wrong type throws ClassCastException before the null check; null passes the cast and fails
     * at requireNonNull.
     */
    public final void injectMembers(Object dialog) {
        CommentOwnerBottomSheetDialogFragment commentOwnerBottomSheetDialogFragment =
                (CommentOwnerBottomSheetDialogFragment) dialog;

        Objects.requireNonNull(commentOwnerBottomSheetDialogFragment, "Cannot inject members into a null reference");

        a3.b_2.e(commentOwnerBottomSheetDialogFragment, presenterProvider);
    }
}

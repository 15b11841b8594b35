/*
 * Injects the presenter into a non-owner comment bottom sheet fragment. injectMembers casts the
 * given object to that fragment type, rejects null with a message, then passes the fragment and
 * the presenter provider to DialogInjector, which resolves and sets the presenter.
 */
package app.comment.nonowner;

import app.dialog.DialogInjector;
import javax.inject.Provider;

import com.calmetix.ui.dialog.commentnonownerbottomsheet.CommentNonOwnerBottomSheetDialogFragment;

import java.util.Objects;

public final class CommentNonOwnerBottomSheetDialogFragment_MembersInjector {

    public final Provider<CommentNonOwnerPresenter> presenterProvider;

    public CommentNonOwnerBottomSheetDialogFragment_MembersInjector(Provider<CommentNonOwnerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object instance) {
        // The cast comes before the null check: a wrong type fails here with ClassCastException,
        // while null passes the cast and is caught on the next line.
        CommentNonOwnerBottomSheetDialogFragment fragment = (CommentNonOwnerBottomSheetDialogFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        DialogInjector.injectPresenter(fragment, presenterProvider);
    }
}

/*
 * Injects a presenter into an EditCommentDialogFragment: injectMembers casts the argument, rejects
 * null and passes the fragment with the stored provider to FragmentInjector.
 */
package app.ui.editcomment;

import com.calmetix.ui.dialog.editcomment.EditCommentDialogFragment;

import java.util.Objects;

import app.injection.FragmentInjector;
import javax.inject.Provider;

public final class EditCommentDialogInjector {

  public final Provider<EditCommentPresenter> presenterProvider;

  public EditCommentDialogInjector(Provider<EditCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object obj) {
    EditCommentDialogFragment members = (EditCommentDialogFragment) obj;
    // The cast runs first, so a wrong type throws ClassCastException before this check, while null
    // passes the cast and is rejected here.
    Objects.requireNonNull(members, "Cannot inject members into a null reference");
    FragmentInjector.injectPresenter(members, presenterProvider);
  }
}

/*
 * Gives a delete-post-reason dialog fragment its presenter by passing the fragment and a presenter
 * provider to FragmentInjector.injectPresenter.
 */
package app.deletepost;

import com.calmetix.ui.dialog.deletepostreason.DeletePostReasonDialogFragment;

import app.injection.FragmentInjector;
import javax.inject.Provider;

public final class DeletePostReasonDialogFragmentInjector {
  public final Provider<DeletePostReasonPresenter> presenterProvider;

  public DeletePostReasonDialogFragmentInjector(Provider<DeletePostReasonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object obj) {
    // The cast runs before the null check, so an object of another type throws ClassCastException,
    // while null passes the cast and reaches the NullPointerException below.
    DeletePostReasonDialogFragment injectee = (DeletePostReasonDialogFragment) obj;
    if (injectee == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentInjector.injectPresenter(injectee, presenterProvider);
  }
}

/*
 * Gives a SolridorDialogFragment its presenter by passing the presenter Provider to
 * FragmentInjector.
 */
package solridor;

import javax.inject.Provider;

import app.injection.FragmentInjector;

import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment;

public final class SolridorMembersInjector {

  public final Provider<SolridorContestPresenter> presenterProvider;

  public SolridorMembersInjector(Provider<SolridorContestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object instance) {
    // A wrong type fails at the cast; null passes it and hits the explicit check.
    SolridorDialogFragment fragment = (SolridorDialogFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentInjector.injectPresenter(fragment, presenterProvider);
  }
}

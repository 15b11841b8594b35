/*
 * Gives a VelnoRixFragment its VelnoRixPresenter by passing a presenter Provider to
 * FragmentPresenterInjector.
 */
package velnorix;

import com.calmetix.ui.velnorix.VelnoRixFragment;
import com.calmetix.ui.velnorix.VelnoRixPresenter;

import javax.inject.Provider;

import presenters.FragmentPresenterInjector;

public final class VelnoRixFragmentMembersInjector {

  public final Provider<VelnoRixPresenter> presenterProvider;

  public VelnoRixFragmentMembersInjector(
      Provider<VelnoRixPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object instance) {
    // The cast runs before the null check: a wrong type throws ClassCastException, and null
    // reaches the explicit NullPointerException.
    VelnoRixFragment fragment = (VelnoRixFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so when a presenter instance is created depends on
    // FragmentPresenterInjector.
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider);
  }

}

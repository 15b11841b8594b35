/*
 * Injects the MapsPresenter provider into a MapsFragment through FragmentMembersInjector. inject
 * is the typed entry point to injectMembers.
 */
package app.maps;

import com.calmetix.ui.map.MapsFragment;

import javax.inject.Provider;

import support.FragmentMembersInjector;

import java.util.Objects;

public final class MapsViewDispatcher {
  public final Provider<MapsPresenter> presenterProvider;

  public MapsViewDispatcher(Provider<MapsPresenter> presenterProvider1) {
    this.presenterProvider = presenterProvider1;
  }

  public final void injectMembers(Object instance) {
    MapsFragment obj = (MapsFragment) instance;
    // The cast lets null through, so a null fragment fails here with this message. Any other
    // non-fragment object fails at the cast.
    Objects.requireNonNull(obj, "Cannot inject members into a null reference");
    FragmentMembersInjector.injectPresenterProvider(obj, presenterProvider);
  }

  /**
   * The component's name for injectMembers.
   */
  public final void inject(MapsFragment fragment) {
    injectMembers(fragment);
  }
}

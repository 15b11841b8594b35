/*
 * Injects a HomeFragmentPresenter from its provider into a HomeFragment.
 */
package app.home.actions;

import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;

import helpers.FragmentInjection;

import java.util.Objects;

public final class HomeFragmentInjector {
    public final javax.inject.Provider<HomeFragmentPresenter> presenterProvider;

    public HomeFragmentInjector(javax.inject.Provider<HomeFragmentPresenter> provider) {
        this.presenterProvider = provider;
    }

    public final void injectMembers(Object obj) {
        // The cast comes first, so a non-HomeFragment argument fails with ClassCastException
        // before the null check; a null passes the cast and fails there with the given message.
        HomeFragment homeFragment = (HomeFragment) obj;
        Objects.requireNonNull(homeFragment, "Cannot inject members into a null reference");
        FragmentInjection.injectPresenter(homeFragment, this.presenterProvider);
    }
}

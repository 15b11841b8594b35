/*
 * Injects a GlobalPageFragment: the presenter is set through FragmentInjector, and then the
 * userSession field is assigned directly from its provider.
 */
package globalpage;

import com.calmetix.ui.globalpage.GlobalPageFragment;

import app.features.UserSession;
import app.injection.FragmentInjector;

import java.util.Objects;

public final class GlobalPageFragmentMembersInjector {
    public final javax.inject.Provider<GlobalPagePresenter> presenterProvider;
    public final javax.inject.Provider<UserSession> navigationProvider;

    public GlobalPageFragmentMembersInjector(javax.inject.Provider<GlobalPagePresenter> provider, javax.inject.Provider<UserSession> provider2) {
        this.presenterProvider = provider;
        this.navigationProvider = provider2;
    }

    public void injectMembers(Object instance) {
        GlobalPageFragment globalPageFragment = (GlobalPageFragment) instance;
        // A null instance gets past the cast and fails here; an object of another type fails the
        // cast instead.
        Objects.requireNonNull(globalPageFragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(globalPageFragment, this.presenterProvider);
        // get is called on every injection, so whether fragments share one UserSession depends on
        // how the provider is scoped.
        globalPageFragment.userSession = this.navigationProvider.get();
    }
}

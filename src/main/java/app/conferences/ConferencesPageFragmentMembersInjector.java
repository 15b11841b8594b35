package app.conferences;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.conferencespage.ConferencesPageFragment;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Sets a ConferencesPageFragment's presenter from its component's memoized presenter provider.
 */
public final class ConferencesPageFragmentMembersInjector {
    public final Provider<? extends Presenter> presenterProvider;

    public ConferencesPageFragmentMembersInjector(Provider<? extends Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object instance) {
        ConferencesPageFragment fragment = (ConferencesPageFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, presenterProvider);
    }
}

package vendors;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.attendees.vendorspage.VendorsPageFragment;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Sets a VendorsPageFragment's presenter from its component's memoized presenter provider.
 */
public final class VendorsPageMembersInjector {
    public final Provider<? extends Presenter> presenterProvider;

    public VendorsPageMembersInjector(Provider<? extends Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object instance) {
        VendorsPageFragment fragment = (VendorsPageFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, presenterProvider);
    }
}

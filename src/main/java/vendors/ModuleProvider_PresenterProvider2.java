package vendors;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker;
import app.features.VendorRepository;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.util.ActivityNavigator;
import errors.Tracker;
import module.ModuleProvider;

/**
 * Provider that builds a new VendorsPagePresenter on every get() from the vendor repository, the
 * error message tracker, the navigator and the analytics tracker.
 */
public final class ModuleProvider_PresenterProvider2 implements dagger.internal.Factory<VendorsPagePresenter> {

    public final ModuleProvider module;
    public final Provider<VendorRepository> vendorRepositoryProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<ActivityNavigator> navigatorProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public ModuleProvider_PresenterProvider2(ModuleProvider module, Provider vendorRepositoryProvider, Provider trackerProvider,
            Provider navigatorProvider, Provider analyticsProvider) {
        this.module = module;
        this.vendorRepositoryProvider = vendorRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final VendorsPagePresenter get() {
        ModuleProvider module = this.module;
        VendorRepository vendorRepository = vendorRepositoryProvider.get();
        Tracker tracker = trackerProvider.get();
        ActivityNavigator navigator = navigatorProvider.get();
        AnalyticsTracker analytics = analyticsProvider.get();
        // The module carries no bindings; it is only checked, as in the other presenter factories.
        Objects.requireNonNull(module);
        return new VendorsPagePresenter(vendorRepository, tracker, navigator, analytics);
    }
}

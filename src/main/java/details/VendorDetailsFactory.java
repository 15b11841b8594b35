package details;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker;
import app.features.VendorRepository;
import com.calmetix.ui.util.ActivityNavigator;
import modules.ApiModule;

/**
 * Provider that builds a new VendorDetailsPresenter on every get() from the navigator, the vendor
 * repository and the analytics tracker.
 */
public final class VendorDetailsFactory implements dagger.internal.Factory<VendorDetailsPresenter> {

    public final ApiModule module;
    public final Provider<ActivityNavigator> navigatorProvider;
    public final Provider<VendorRepository> vendorRepositoryProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public VendorDetailsFactory(ApiModule module, Provider navigatorProvider, Provider vendorRepositoryProvider, Provider analyticsProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.vendorRepositoryProvider = vendorRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final VendorDetailsPresenter get() {
        ApiModule module = this.module;
        ActivityNavigator navigator = navigatorProvider.get();
        VendorRepository vendorRepository = vendorRepositoryProvider.get();
        AnalyticsTracker analytics = analyticsProvider.get();
        // The module is only checked, as in the other screens' presenter factories.
        Objects.requireNonNull(module);
        return new VendorDetailsPresenter(navigator, vendorRepository, analytics);
    }
}

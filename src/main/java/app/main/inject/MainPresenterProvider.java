/*
 * Builds a new MainPresenter on every get() call from seven providers, resolving each once per
 * call in a fixed order and passing the results straight into the constructor. The AppUtils module
 * is held alongside them and checked for null. Because it implements the raw Provider type, get()
 * returns Object and callers must cast.
 */
package app.main.inject;

import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.ServiceDependencies;
import app.features.UserSession;
import app.features.VendorRepository;

import java.util.Objects;

import app.support2.AppUtils;

public final class MainPresenterProvider implements Provider {
    public final Provider<VendorRepository> apiProvider;
    public final Provider<FeatureFlags> clientProvider;
    public final Provider<AuthSession> databaseProvider;
    public final Provider<ConferenceSettings> dataProvider;
    public final AppUtils module;
    public final Provider<ServiceDependencies> preferencesProvider;
    public final Provider<UserSession> repositoryProvider;
    public final Provider<ActivityNavigator> utilProvider;

    /**
     * Each provider parameter has a distinct type, so a misplaced argument is a compile error
     * rather than a silent swap.
     */
    public MainPresenterProvider(AppUtils appUtils, Provider<UserSession> repositoryProvider,
            Provider<ActivityNavigator> utilProvider, Provider<ConferenceSettings> dataProvider,
            Provider<ServiceDependencies> preferencesProvider, Provider<VendorRepository> apiProvider,
            Provider<AuthSession> databaseProvider, Provider<FeatureFlags> clientProvider) {
        this.module = appUtils;
        this.repositoryProvider = repositoryProvider;
        this.utilProvider = utilProvider;
        this.dataProvider = dataProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        AppUtils appUtils = this.module;
        // Each provider is asked exactly once per get() call, in this order, before the presenter
        // is constructed.
        UserSession userSession = this.repositoryProvider.get();
        ActivityNavigator activityNavigator = this.utilProvider.get();
        ConferenceSettings conferenceSettings = this.dataProvider.get();
        ServiceDependencies serviceDependencies = this.preferencesProvider.get();
        VendorRepository vendorRepository = this.apiProvider.get();
        AuthSession authSession = this.databaseProvider.get();
        FeatureFlags featureFlags = this.clientProvider.get();
        // Runs after all seven providers have been resolved, so a null module throws
        // NullPointerException only after that work is done.
        Objects.requireNonNull(appUtils);
        return new MainPresenter(userSession, activityNavigator, conferenceSettings, serviceDependencies, vendorRepository, authSession, featureFlags);
    }
}

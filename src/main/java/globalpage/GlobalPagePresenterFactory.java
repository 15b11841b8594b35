/*
 * Builds a GlobalPagePresenter. Each get call pulls a fresh value from each of the six providers,
 * checks the module for null, and passes the values in the order the presenter's constructor
 * expects. Whether those values are shared between presenters depends on how each provider is
 * scoped. The field names do not match the types they hold, so wiring should go by the types.
 */
package globalpage;

import injection.ActivityInjector;
import app.data.CollectionsRepository;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.UserSession;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class GlobalPagePresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ConferenceSettings> mapperFactoryProvider;
    /**
     * This module is held directly rather than through a Provider, and it is used only for the
     * null check in get.
     */
    public final ActivityInjector collectionsRepositoryProvider;
    public final javax.inject.Provider<CollectionsRepository> serviceClientProvider;
    public final javax.inject.Provider<CuratedVideosAvailabilityManager> settingsProvider;
    public final javax.inject.Provider<FeatureFlags> conferenceRepositoryProvider;
    public final javax.inject.Provider<ActivityNavigator> feedRepositoryProvider;
    public final javax.inject.Provider<UserSession> utilsProvider;

    /**
     * The parameter order is different from the presenter constructor's order; get reorders the
     * values.
     */
    public GlobalPagePresenterFactory(ActivityInjector collectionsRepositoryModule, javax.inject.Provider<ConferenceSettings> mapperFactoryProvider, javax.inject.Provider<ActivityNavigator> feedRepositoryProvider, javax.inject.Provider<UserSession> utilsProvider, javax.inject.Provider<CollectionsRepository> serviceClientProvider, javax.inject.Provider<FeatureFlags> conferenceRepositoryProvider, javax.inject.Provider<CuratedVideosAvailabilityManager> settingsProvider) {
        this.collectionsRepositoryProvider = collectionsRepositoryModule;
        this.mapperFactoryProvider = mapperFactoryProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.utilsProvider = utilsProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.conferenceRepositoryProvider = conferenceRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ActivityInjector module = this.collectionsRepositoryProvider;
        ConferenceSettings conferenceSettings = this.mapperFactoryProvider.get();
        ActivityNavigator activityNavigator = this.feedRepositoryProvider.get();
        UserSession userSession = this.utilsProvider.get();
        CollectionsRepository collectionsRepository = this.serviceClientProvider.get();
        FeatureFlags featureFlags = this.conferenceRepositoryProvider.get();
        CuratedVideosAvailabilityManager settingsSource = this.settingsProvider.get();
        // This check runs after all six providers have been called, so a null module still
        // triggers those lookups before the NullPointerException.
        Objects.requireNonNull(module);
        // Argument order: settings, navigator, session, collections, flags, availability manager.
        return new GlobalPagePresenter(conferenceSettings, activityNavigator, userSession, collectionsRepository, featureFlags, settingsSource);
    }
}

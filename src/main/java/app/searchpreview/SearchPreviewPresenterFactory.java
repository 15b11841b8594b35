/*
 * Dagger factory that builds a new SearchPreviewPresenter on each get call. Each of the ten
 * providers is asked for one value per call, and the values go to the presenter constructor in the
 * order the providers were given. The ContextModule is only checked for null and is never passed
 * on. Several provider field names do not describe what the providers supply, so go by their
 * declared types when wiring.
 */
package app.searchpreview;

import app.data.ConferenceSpacesRepositoryModule;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.features.VendorRepository;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import modules.ContextModule;
import errors.Tracker;

public final class SearchPreviewPresenterFactory implements dagger.internal.Factory {
    /**
     * Used only for the null check in get; none of its members are called.
     */
    public final ContextModule module;
    public final javax.inject.Provider<ActivityNavigator> handlerProvider;
    public final javax.inject.Provider<SpaceSearchRepository> apiProvider;
    public final javax.inject.Provider<AuthAnalytics> cacheProvider;
    public final javax.inject.Provider<ScheduleRepository> loaderProvider;
    public final javax.inject.Provider<UserSession> schedulerProvider;
    public final javax.inject.Provider<ConferenceSettings> storageProvider;
    public final javax.inject.Provider<Tracker> trackerProvider;
    public final javax.inject.Provider<VendorRepository> settingsProvider;
    public final javax.inject.Provider<ConferenceSpacesRepositoryModule> dateProvider;
    public final javax.inject.Provider<AnalyticsTracker> formatterProvider;

    public SearchPreviewPresenterFactory(ContextModule module, javax.inject.Provider<ActivityNavigator> handlerProvider, javax.inject.Provider<SpaceSearchRepository> apiProvider, javax.inject.Provider<AuthAnalytics> cacheProvider, javax.inject.Provider<ScheduleRepository> loaderProvider, javax.inject.Provider<UserSession> schedulerProvider, javax.inject.Provider<ConferenceSettings> storageProvider, javax.inject.Provider<Tracker> trackerProvider, javax.inject.Provider<VendorRepository> settingsProvider, javax.inject.Provider<ConferenceSpacesRepositoryModule> dateProvider, javax.inject.Provider<AnalyticsTracker> formatterProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.loaderProvider = loaderProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
        this.dateProvider = dateProvider;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Every provider is read before the module check, so a null module still triggers each
     * provider once before the NullPointerException.
     */
    @Override
    public final Object get() {
        ContextModule module = this.module;
        // The values are fetched in declaration order, from handler through formatter, and that
        // order matches the constructor call below. A provider with side effects sees this order.
        ActivityNavigator handler = handlerProvider.get();
        SpaceSearchRepository api = apiProvider.get();
        AuthAnalytics cache = cacheProvider.get();
        ScheduleRepository loader = loaderProvider.get();
        UserSession scheduler = schedulerProvider.get();
        ConferenceSettings storage = storageProvider.get();
        Tracker tracker = trackerProvider.get();
        VendorRepository settings = settingsProvider.get();
        ConferenceSpacesRepositoryModule date = dateProvider.get();
        AnalyticsTracker formatter = formatterProvider.get();
        Objects.requireNonNull(module);
        return new SearchPreviewPresenter(handler, api, cache, loader, scheduler, storage, tracker, settings, date, formatter);
    }
}

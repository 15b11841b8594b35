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

import modules.SearchPreviewModule;
import tracking.Tracker;

/**
 * Provider for SearchPreviewPresenter. The field names do not match their types; the constructor
 * order of the presenter is what counts.
 */
public final class SearchPreviewPresenterFactory implements af.a_2 {
    public final SearchPreviewModule module;
    public final af.a_2<ActivityNavigator> handlerProvider;
    public final af.a_2<SpaceSearchRepository> apiProvider;
    public final af.a_2<AuthAnalytics> cacheProvider;
    public final af.a_2<ScheduleRepository> loaderProvider;
    public final af.a_2<UserSession> schedulerProvider;
    public final af.a_2<ConferenceSettings> storageProvider;
    public final af.a_2<Tracker> trackerProvider;
    public final af.a_2<VendorRepository> settingsProvider;
    public final af.a_2<ConferenceSpacesRepositoryModule> dateProvider;
    public final af.a_2<AnalyticsTracker> formatterProvider;

    /**
     * Providers are stored as given; nothing is resolved until get is called.
     */
    public SearchPreviewPresenterFactory(SearchPreviewModule module, af.a_2<ActivityNavigator> handlerProvider, af.a_2<SpaceSearchRepository> apiProvider, af.a_2<AuthAnalytics> cacheProvider, af.a_2<ScheduleRepository> loaderProvider, af.a_2<UserSession> schedulerProvider, af.a_2<ConferenceSettings> storageProvider, af.a_2<Tracker> trackerProvider, af.a_2<VendorRepository> settingsProvider, af.a_2<ConferenceSpacesRepositoryModule> dateProvider, af.a_2<AnalyticsTracker> formatterProvider) {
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

    @Override
    public final Object get() {
        SearchPreviewModule module = this.module;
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
        // Runs after all providers were asked, so a null module fails only then; the module does
        // not reach the presenter.
        Objects.requireNonNull(module);
        // Argument order must match the SearchPreviewPresenter constructor; a swapped pair of the
        // same type would still compile.
        return new SearchPreviewPresenter(handler, api, cache, loader, scheduler, storage, tracker, settings, date, formatter);
    }
}

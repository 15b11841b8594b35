package conferences;

import app.data.ConferenceSpacesRepositoryModule;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.VendorRepository;

import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import java.util.Objects;

import javax.inject.Provider;

import modules.ViewModule;

/**
 * Builds a new ConferencesPagePresenter on each get from the component's providers (its component
 * memoizes the result); the module is only null-checked.
 */
public final class ConferencesPagePresenterFactory implements Provider<ConferencesPagePresenter> {
    public final ViewModule module;
    public final Provider repositoryProvider;
    public final Provider trackerProvider;
    public final Provider navigatorProvider;
    public final Provider conferenceStoreProvider;
    public final Provider settingsProvider;
    public final Provider sessionProvider;
    public final Provider eventTrackerProvider;

    public ConferencesPagePresenterFactory(ViewModule module, Provider repositoryProvider,
            Provider trackerProvider, Provider navigatorProvider, Provider conferenceStoreProvider,
            Provider settingsProvider, Provider sessionProvider, Provider eventTrackerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.conferenceStoreProvider = conferenceStoreProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final ConferencesPagePresenter get() {
        Objects.requireNonNull(module);
        return new ConferencesPagePresenter(
                (ConferenceSpacesRepositoryModule) repositoryProvider.get(),
                (Tracker) trackerProvider.get(),
                (ActivityNavigator) navigatorProvider.get(),
                (AuthAnalytics) conferenceStoreProvider.get(),
                (ConferenceSettings) settingsProvider.get(),
                (VendorRepository) sessionProvider.get(),
                (AnalyticsTracker) eventTrackerProvider.get());
    }
}

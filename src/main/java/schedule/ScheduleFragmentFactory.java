/*
 * Provider that assembles a new SchedulePresenter on each get. Every call asks each of the five
 * providers for a value, in the order repository, tracker, conference settings, navigator and user
 * session, and passes them to the constructor in that order. The ModuleProvider must only be
 * non-null. A null one throws NullPointerException after all five providers have been called, and
 * it is not passed to the presenter.
 */
package schedule;

import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.UserSession;

import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import errors.Tracker;

import java.util.Objects;

import module.ModuleProvider;

public final class ScheduleFragmentFactory implements Provider {
    public final ModuleProvider module;
    public final Provider<ScheduleRepository> scheduleRepositoryProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<ConferenceSettings> conferenceSettingsProvider;
    public final Provider<ActivityNavigator> activityNavigatorProvider;
    public final Provider<UserSession> userSessionProvider;

    public ScheduleFragmentFactory(ModuleProvider moduleProvider, Provider<ScheduleRepository> provider, Provider<Tracker> provider2, Provider<ConferenceSettings> provider3, Provider<ActivityNavigator> provider4, Provider<UserSession> provider5) {
        this.module = moduleProvider;
        this.scheduleRepositoryProvider = provider;
        this.trackerProvider = provider2;
        this.conferenceSettingsProvider = provider3;
        this.activityNavigatorProvider = provider4;
        this.userSessionProvider = provider5;
    }

    @Override
    public final Object get() {
        ModuleProvider moduleProvider = this.module;
        ScheduleRepository scheduleRepository = this.scheduleRepositoryProvider.get();
        Tracker tracker = this.trackerProvider.get();
        ConferenceSettings conferenceSettings = this.conferenceSettingsProvider.get();
        ActivityNavigator activityNavigator = this.activityNavigatorProvider.get();
        UserSession userSession = this.userSessionProvider.get();
        Objects.requireNonNull(moduleProvider);
        return new SchedulePresenter(scheduleRepository, tracker, conferenceSettings, activityNavigator, userSession);
    }
}

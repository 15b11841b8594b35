/*
 * Builds a new SchedulePresenter on every get() from five providers, each called once per call:
 * ConferenceSettings, ActivityNavigator, ScheduleRepository, UserSession and Tracker. The
 * AppModule only takes part as a null check and is never passed to the presenter.
 */
package app.ui.scheduledetail;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;
import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.UserSession;
import javax.inject.Provider;
import modules.AppModule;
import errors.Tracker;

public final class SchedulePresenterFactory implements Provider {

  public final AppModule module;
  public final Provider<ConferenceSettings> userProvider;
  public final Provider<ActivityNavigator> delegateProvider;
  public final Provider<ScheduleRepository> settingsProvider;
  public final Provider<UserSession> preferencesProvider;
  public final Provider<Tracker> trackerProvider;

  /**
   * settingsProvider supplies the ScheduleRepository that becomes the presenter's dataSource, and
   * userProvider supplies its ConferenceSettings.
   */
  public SchedulePresenterFactory(AppModule module, Provider<ConferenceSettings> userProvider, Provider<ActivityNavigator> delegateProvider, Provider<ScheduleRepository> settingsProvider, Provider<UserSession> preferencesProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.delegateProvider = delegateProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final Object get() {
    AppModule module = this.module;
    ConferenceSettings user = userProvider.get();
    ActivityNavigator delegate = delegateProvider.get();
    ScheduleRepository dataSource = settingsProvider.get();
    UserSession preferences = preferencesProvider.get();
    Tracker tracker = trackerProvider.get();
    // All five providers have already been called when this check runs, so with a null module
    // their get() still runs before the NullPointerException.
    Objects.requireNonNull(module);
    return new SchedulePresenter(user, delegate, dataSource, preferences, tracker);
  }
}

/*
 * Builds a new MainPagePresenter on each get() call from the navigator, user session, conference
 * settings, notification helper and error tracker providers; the page module is only null-checked.
 */
package app.ui.mainpage;

import javax.inject.Provider;

import module.MainPageModule;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.ServiceDependencies;
import app.features.UserSession;
import errors.Tracker;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class MainPagePresenterFactory implements Provider {
  public final MainPageModule module;

  public final Provider<ActivityNavigator> helperProvider;

  public final Provider<UserSession> stateProvider;

  public final Provider<ServiceDependencies> notificationsProvider;

  public final Provider<ConferenceSettings> configProvider;

  public final Provider<NotificationHelper> scheduleProvider;

  public final Provider<Tracker> errorProvider;

  public MainPagePresenterFactory(MainPageModule module,
      Provider<ActivityNavigator> helperProvider, Provider<UserSession> stateProvider,
      Provider<ServiceDependencies> notificationsProvider,
      Provider<ConferenceSettings> configProvider,
      Provider<NotificationHelper> scheduleProvider, Provider<Tracker> errorProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.stateProvider = stateProvider;
    this.notificationsProvider = notificationsProvider;
    this.configProvider = configProvider;
    this.scheduleProvider = scheduleProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public final Object get() {
    MainPageModule module = this.module;
    ActivityNavigator helper = helperProvider.get();
    UserSession state = stateProvider.get();
    // All six providers, including this one, are queried before the module check, but only five of
    // their values go to the presenter.
    ServiceDependencies notifications = notificationsProvider.get();
    ConferenceSettings config = configProvider.get();
    NotificationHelper schedule = scheduleProvider.get();
    Tracker error = errorProvider.get();
    Objects.requireNonNull(module);
    // The constructor order is navigator, session, settings, notification helper, tracker, which
    // differs from the order the fields are declared in.
    return new MainPagePresenter(helper, state, config, schedule, error);
  }
}

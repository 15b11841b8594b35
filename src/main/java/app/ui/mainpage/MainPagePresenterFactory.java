package app.ui.mainpage;

import af.a_2;

import app.events2.MainPageModule;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.ServiceDependencies;
import app.features.UserSession;
import app.tracking.Tracker;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class MainPagePresenterFactory implements a_2 {
  public final MainPageModule module;

  public final a_2<ActivityNavigator> helperProvider;

  public final a_2<UserSession> stateProvider;

  public final a_2<ServiceDependencies> notificationsProvider;

  public final a_2<ConferenceSettings> configProvider;

  public final a_2<NotificationHelper> scheduleProvider;

  public final a_2<Tracker> errorProvider;

  public MainPagePresenterFactory(MainPageModule module,
      a_2<ActivityNavigator> helperProvider, a_2<UserSession> stateProvider,
      a_2<ServiceDependencies> notificationsProvider,
      a_2<ConferenceSettings> configProvider,
      a_2<NotificationHelper> scheduleProvider, a_2<Tracker> errorProvider) {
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
    // Every provider is read, including notifications, though that value is never passed to the
    // presenter.
    MainPageModule module = this.module;
    ActivityNavigator helper = helperProvider.get();
    UserSession state = stateProvider.get();
    ServiceDependencies notifications = notificationsProvider.get();
    ConferenceSettings config = configProvider.get();
    NotificationHelper schedule = scheduleProvider.get();
    Tracker error = errorProvider.get();
    // The module is only null-checked and is not passed to the presenter.
    Objects.requireNonNull(module);
    // The argument order differs from the fields: settings comes before schedule, then the
    // tracker.
    return new MainPagePresenter(helper, state, config, schedule, error);
  }
}

/*
 * Creates a new AccessCodePresenter on every get call. It reads one value from each of five
 * providers and passes them to the constructor.
 */
package app.di.accesscode;

import app.support2.AppUtils;

import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.util.ActivityNavigator;

import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.UserSession;
import javax.inject.Provider;
import errors.Tracker;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast it to
 * AccessCodePresenter.
 */
public final class AccessCodePresenterProvider implements Provider {
  public final AppUtils module;

  public final Provider<AuthAnalytics> profileRepositoryProvider;

  public final Provider<ActivityNavigator> helperProvider;

  public final Provider<Tracker> cacheProvider;

  public final Provider<UserSession> schedulerProvider;

  public final Provider<ConferenceSettings> navigatorProvider;

  public AccessCodePresenterProvider(AppUtils module,
      Provider<AuthAnalytics> profileRepositoryProvider, Provider<ActivityNavigator> helperProvider,
      Provider<Tracker> cacheProvider, Provider<UserSession> schedulerProvider,
      Provider<ConferenceSettings> navigatorProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.helperProvider = helperProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call reads from every provider again, so the presenter gets whatever each provider
    // returns at that moment. The argument order must match the presenter's constructor:
    // AuthAnalytics, ActivityNavigator, Tracker, UserSession, ConferenceSettings.
    return new AccessCodePresenter(
        profileRepositoryProvider.get(),
        helperProvider.get(),
        cacheProvider.get(),
        schedulerProvider.get(),
        navigatorProvider.get());
  }
}

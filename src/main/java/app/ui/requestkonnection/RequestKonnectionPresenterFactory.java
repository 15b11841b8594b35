/*
 * Builds a new RequestKonnectionPresenter on every get() from a UserSession, a
 * KonnectionRepository and a Tracker, each taken from its provider once per call.
 * resourcesProvider supplies the KonnectionRepository. The RxModule is only null-checked and is
 * never passed to the presenter.
 */
package app.ui.requestkonnection;

import java.util.Objects;

import modules.RxModule;
import app.features.KonnectionRepository;
import app.features.UserSession;
import javax.inject.Provider;
import errors.Tracker;

public final class RequestKonnectionPresenterFactory implements Provider {

  public final RxModule module;
  public final Provider<UserSession> preferencesProvider;
  public final Provider<KonnectionRepository> resourcesProvider;
  public final Provider<Tracker> analyticsProvider;

  public RequestKonnectionPresenterFactory(RxModule module, Provider<UserSession> preferencesProvider, Provider<KonnectionRepository> resourcesProvider, Provider<Tracker> analyticsProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    RxModule module = this.module;
    UserSession preferences = preferencesProvider.get();
    KonnectionRepository settings = resourcesProvider.get();
    Tracker analytics = analyticsProvider.get();
    // All three providers have already been called when this runs, so with a null module they are
    // still resolved before the NullPointerException.
    Objects.requireNonNull(module);
    return new RequestKonnectionPresenter(preferences, settings, analytics);
  }
}

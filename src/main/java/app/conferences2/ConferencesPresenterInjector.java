/*
 * Injects Resources and AnalyticsTracker2 providers into a ConferencesPresenter through
 * ActivityInjector.
 */
package app.conferences2;

import android.content.res.Resources;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

public final class ConferencesPresenterInjector {
  public final Provider<Resources> resources;
  public final Provider<AnalyticsTracker2> settings;

  public ConferencesPresenterInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> settingsProvider) {
    this.resources = resourcesProvider;
    this.settings = settingsProvider;
  }

  public final void injectMembers(Object instance) {
    ConferencesPresenter instance2 = (ConferencesPresenter) instance;
    // The argument is cast before this check. A null therefore fails here with this message, while
    // an object of another type fails at the cast.
    Objects.requireNonNull(instance2, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(instance2, resources);
    ActivityInjector.injectSettings(instance2, settings);
  }
}

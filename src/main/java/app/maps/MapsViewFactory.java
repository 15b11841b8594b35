/*
 * Injects Resources and AnalyticsTracker2 providers into a MapsPresenter through ActivityInjector.
 * inject is the typed entry point to injectMembers.
 */
package app.maps;

import android.content.res.Resources;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

public final class MapsViewFactory {
  public final Provider<Resources> resources;
  public final Provider<AnalyticsTracker2> settings;

  public MapsViewFactory(Provider<Resources> resources1, Provider<AnalyticsTracker2> settings1) {
    this.resources = resources1;
    this.settings = settings1;
  }

  public final void injectMembers(Object instance) {
    MapsPresenter instance2 = (MapsPresenter) instance;
    // The cast lets null through, so a null argument fails here with this message. Any object that
    // is not a MapsPresenter fails at the cast.
    Objects.requireNonNull(instance2, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(instance2, resources);
    ActivityInjector.injectSettings(instance2, settings);
  }

  /**
   * The component's name for injectMembers.
   */
  public final void inject(MapsPresenter presenter) {
    injectMembers(presenter);
  }
}

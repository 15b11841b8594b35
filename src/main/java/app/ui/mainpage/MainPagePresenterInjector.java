package app.ui.mainpage;

import android.content.res.Resources;

import af.a_2;

import app.di.presenter.ActivityInjector;
import app.features.AnalyticsTracker2;

import java.util.Objects;

public final class MainPagePresenterInjector {
  public final a_2<Resources> resourcesProvider;

  public final a_2<AnalyticsTracker2> preferencesProvider;

  public MainPagePresenterInjector(a_2<Resources> resourcesProvider,
      a_2<AnalyticsTracker2> preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resources are injected before the tracker; a non-matching instance throws ClassCastException.
   */
  public final void injectMembers(Object instance) {
    MainPagePresenter presenter = (MainPagePresenter) instance;
    Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(presenter, preferencesProvider);
  }
}

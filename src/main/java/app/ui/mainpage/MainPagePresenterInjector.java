/*
 * Injects Resources and the analytics tracker into a main page presenter through ActivityInjector.
 * It must run before the view attaches, because showNewsFeed and showTitle read
 * presenter.resources.
 */
package app.ui.mainpage;

import android.content.res.Resources;

import javax.inject.Provider;

import injection.ActivityInjector;
import app.features.AnalyticsTracker2;

import java.util.Objects;

public final class MainPagePresenterInjector {
  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsTracker2> preferencesProvider;

  public MainPagePresenterInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public final void injectMembers(Object instance) {
    MainPagePresenter presenter = (MainPagePresenter) instance;
    // A null instance passes the cast and is rejected here with the standard injection message.
    Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(presenter, preferencesProvider);
  }
}

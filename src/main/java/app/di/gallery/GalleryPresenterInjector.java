/*
 * Injects Resources and an AnalyticsTracker2 into a GalleryPresenter through ActivityInjector,
 * resources first, after casting the instance and rejecting a null one.
 */
package app.di.gallery;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class GalleryPresenterInjector {
  public final Provider<Resources> resourcesProvider;

  /**
   * Supplies the AnalyticsTracker2 passed to injectAnalyticsTracker.
   */
  public final Provider<AnalyticsTracker2> settingsProvider;

  public GalleryPresenterInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> settingsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object instance) {
    // Null passes the cast, so requireNonNull is the check that stops it.
    GalleryPresenter castedInstance = (GalleryPresenter) instance;
    Objects.requireNonNull(castedInstance, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(castedInstance, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(castedInstance, settingsProvider);
  }
}

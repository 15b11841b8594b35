/*
 * Fills a VelnoRixPresenter's Resources and AnalyticsTracker2 members through ActivityInjector,
 * taking each value from its Provider when injectMembers runs.
 */
package velnorix;

import android.content.res.Resources;

import com.calmetix.ui.velnorix.VelnoRixPresenter;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

public final class VelnoRixPresenterMembersInjector {

  public final Provider<Resources> resourcesProvider;
  public final Provider<AnalyticsTracker2> resourceProvider;

  public VelnoRixPresenterMembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> resourceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * resourcesProvider supplies Resources and resourceProvider supplies AnalyticsTracker2.
   * Resources are injected first, as in the solridor presenter injector.
   */
  public final void injectMembers(Object instance) {
    // A wrong type throws ClassCastException at the cast; null passes it and is caught by the
    // explicit check.
    VelnoRixPresenter presenter = (VelnoRixPresenter) instance;
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectTracker(presenter, resourceProvider);
  }

}

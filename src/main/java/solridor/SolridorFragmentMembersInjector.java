/*
 * Fills a SolridorContestPresenter's injected members, Resources and an AnalyticsTracker2, through
 * ActivityInjector helpers, pulling each value from its Provider at injection time.
 */
package solridor;

import android.content.res.Resources;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

public final class SolridorFragmentMembersInjector {

  public final Provider<AnalyticsTracker2> navigatorProvider;
  public final Provider<Resources> resourcesProvider;

  public SolridorFragmentMembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> navigatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public final void injectMembers(Object instance) {
    // A wrong type throws ClassCastException here; null passes the cast and reaches the explicit
    // NullPointerException.
    SolridorContestPresenter presenter = (SolridorContestPresenter) instance;
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Resources are set before the tracker, so the presenter's click handler can use them once
    // injection returns.
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectTracker(presenter, navigatorProvider);
  }
}

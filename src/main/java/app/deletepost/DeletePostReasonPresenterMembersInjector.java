/*
 * Fills a DeletePostReasonPresenter's resources and AnalyticsTracker2 by passing each provider to
 * ActivityInjector, resources first and then the tracker.
 */
package app.deletepost;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class DeletePostReasonPresenterMembersInjector {
  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsTracker2> settingsProvider;

  public DeletePostReasonPresenterMembersInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> settingsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object obj) {
    // A wrong type throws ClassCastException at this cast, before the null check runs; null passes
    // the cast and hits the NullPointerException.
    DeletePostReasonPresenter injectee = (DeletePostReasonPresenter) obj;
    if (injectee == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Resources go in before the tracker.
    ActivityInjector.injectResources(injectee, resourcesProvider);
    ActivityInjector.injectSettings(injectee, settingsProvider);
  }
}

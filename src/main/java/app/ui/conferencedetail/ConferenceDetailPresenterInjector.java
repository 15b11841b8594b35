/*
 * Injects Resources and the analytics tracker into a conference detail presenter through
 * ActivityInjector. It must run before handleInterestSaved or handleInterestRemoved, because both
 * read presenter.resources.
 */
package app.ui.conferencedetail;

import android.content.res.Resources;

import injection.ActivityInjector;
import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import java.util.Objects;

public final class ConferenceDetailPresenterInjector {
  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsTracker2> preferencesProvider;

  public ConferenceDetailPresenterInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public final void injectMembers(Object instance) {
    ConferenceDetailPresenter presenter = (ConferenceDetailPresenter) instance;
    // A null instance gets through the cast and is stopped here with the standard injection
    // message.
    Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(presenter, preferencesProvider);
  }
}

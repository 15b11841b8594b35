package app.ui.conferencedetail;

import android.content.res.Resources;

import app.di.presenter.ActivityInjector;
import app.features.AnalyticsTracker2;

import af.a_2;

import java.util.Objects;

public final class ConferenceDetailPresenterInjector {
  public final a_2<Resources> resourcesProvider;

  public final a_2<AnalyticsTracker2> preferencesProvider;

  public ConferenceDetailPresenterInjector(a_2<Resources> resourcesProvider,
      a_2<AnalyticsTracker2> preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resources are injected before the analytics tracker; a non-matching instance throws
   * ClassCastException.
   */
  public final void injectMembers(Object instance) {
    ConferenceDetailPresenter presenter = (ConferenceDetailPresenter) instance;
    Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(presenter, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(presenter, preferencesProvider);
  }
}

/*
 * Injects Resources and AnalyticsTracker2 into any app.mvp.Presenter by passing each provider to
 * ActivityInjector.
 */
package app.ui.listeners;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;
import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterMembersInjector {

  public final javax.inject.Provider<Resources> resourcesProvider;

  public final javax.inject.Provider<AnalyticsTracker2> settingsProvider;

  public PresenterMembersInjector(javax.inject.Provider<Resources> provider,
      javax.inject.Provider<AnalyticsTracker2> provider2) {
    this.resourcesProvider = provider;
    this.settingsProvider = provider2;
  }

  public final void injectMembers(Object object) {
    // Any object that is not a Presenter fails this cast, while a null passes it and is rejected
    // by requireNonNull with the given message.
    app.mvp.Presenter instance = (app.mvp.Presenter) object;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Resources are injected before the tracker, and both calls receive the provider itself rather
    // than a resolved value.
    ActivityInjector.injectResources(instance, resourcesProvider);

    ActivityInjector.injectSettings(instance, settingsProvider);
  }
}

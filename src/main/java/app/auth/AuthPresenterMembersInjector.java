/*
 * Completes an AuthPresenter after construction by handing its Resources and AnalyticsTracker2
 * providers to ActivityInjector's static helpers.
 */
package app.auth;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import java.util.Objects;

import injection.ActivityInjector;

public final class AuthPresenterMembersInjector {
   public final Provider<Resources> resources;
   public final Provider<AnalyticsTracker2> preferences;

   public AuthPresenterMembersInjector(Provider<Resources> resources, Provider<AnalyticsTracker2> preferences) {
      this.resources = resources;
      this.preferences = preferences;
   }

   public final void injectMembers(Object presenter) {
      // Null throws NullPointerException with this message and a non-AuthPresenter throws
      // ClassCastException; resources are injected before the tracker.
      AuthPresenter authPresenter = (AuthPresenter) Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
      ActivityInjector.injectResources(authPresenter, this.resources);
      ActivityInjector.injectTracker(authPresenter, this.preferences);
   }
}

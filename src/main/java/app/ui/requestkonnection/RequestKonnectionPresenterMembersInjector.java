/*
 * Hands a RequestKonnectionPresenter to ActivityInjector's two static helpers, first with the
 * Resources provider and then with the AnalyticsTracker2 provider, which is held as
 * sessionProvider. A null target fails at the null check before either helper runs.
 */
package app.ui.requestkonnection;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class RequestKonnectionPresenterMembersInjector {
   public final Provider<AnalyticsTracker2> sessionProvider;
   public final Provider<Resources> resourcesProvider;

   public RequestKonnectionPresenterMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> sessionProvider) {
      this.resourcesProvider = resourcesProvider;
      this.sessionProvider = sessionProvider;
   }

   public final void injectMembers(Object target) {
      RequestKonnectionPresenter instance = (RequestKonnectionPresenter)target;
      Objects.requireNonNull(instance, "Cannot inject members into a null reference");
      ActivityInjector.injectResources(instance, this.resourcesProvider);
      ActivityInjector.injectAnalyticsTracker(instance, this.sessionProvider);
   }
}

/*
 * Hands a SchedulePresenter to ActivityInjector's two static helpers, first with
 * analyticsProvider, which holds the Resources provider, then with userProvider, which holds the
 * AnalyticsTracker2 provider. A null target fails at the null check before either helper runs.
 */
package app.ui.scheduledetail;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class SchedulePresenterMembersInjector {
   public final Provider<AnalyticsTracker2> userProvider;
   public final Provider<Resources> analyticsProvider;

   public SchedulePresenterMembersInjector(Provider<Resources> analyticsProvider, Provider<AnalyticsTracker2> userProvider) {
      this.analyticsProvider = analyticsProvider;
      this.userProvider = userProvider;
   }

   public final void injectMembers(Object target) {
      SchedulePresenter instance = (SchedulePresenter)target;
      Objects.requireNonNull(instance, "Cannot inject members into a null reference");
      ActivityInjector.injectResources(instance, this.analyticsProvider);
      ActivityInjector.injectAnalyticsTracker(instance, this.userProvider);
   }
}

/*
 * Completes a NotificationSettingsPresenter after construction by passing its Resources and
 * AnalyticsTracker2 providers to ActivityInjector's helpers. SettingUpdateErrorHandler later reads
 * the presenter's resources for its failure message.
 */
package notifications;

import android.content.res.Resources;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import java.util.Objects;

import injection.ActivityInjector;

public final class NotificationSettingsPresenterMembersInjector {
   public final Provider<Resources> resources;
   public final Provider<AnalyticsTracker2> preferences;

   public NotificationSettingsPresenterMembersInjector(Provider<Resources> resources, Provider<AnalyticsTracker2> preferences) {
      this.resources = resources;
      this.preferences = preferences;
   }

   public final void injectMembers(Object presenter) {
      // Null throws NullPointerException with this message, and a presenter of another type throws
      // ClassCastException.
      NotificationSettingsPresenter notificationSettingsPresenter = (NotificationSettingsPresenter) Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
      ActivityInjector.injectResources(notificationSettingsPresenter, this.resources);
      ActivityInjector.injectTracker(notificationSettingsPresenter, this.preferences);
   }
}

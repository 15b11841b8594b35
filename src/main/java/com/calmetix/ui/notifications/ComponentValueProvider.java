/*
 * Provider that hands out the AnalyticsTracker2 held by the app component, throwing
 * NullPointerException when the component returns null.
 */
package com.calmetix.ui.notifications;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class ComponentValueProvider implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public ComponentValueProvider(
      NotificationsComponent.Builder notificationsDependencies) {
    // The app component reference is copied once here, so setting the builder's field later has no
    // effect on this provider.
    this.component = notificationsDependencies.appComponent;
  }

  @Override
  public final AnalyticsTracker2 get() {
    AnalyticsTracker2 result = component.getCommentRepository();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    return result;
  }
}

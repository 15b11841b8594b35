/*
 * Supplies the AnalyticsTracker2 returned by the app component's getCommentRepository, with no
 * caching between calls.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import java.util.Objects;

public final class SessionFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public SessionFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    AnalyticsTracker2 tracker = component.getCommentRepository();
    // A null from the component throws NullPointerException with this message.
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }

}

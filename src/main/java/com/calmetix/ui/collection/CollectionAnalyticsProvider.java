/*
 * Supplies the collection screen's AnalyticsTracker by asking the parent AppComponent from the
 * builder on every get() call, throwing NullPointerException with the component-method message
 * when the parent returns null.
 */
package com.calmetix.ui.collection;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;

import java.util.Objects;

public final class CollectionAnalyticsProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionAnalyticsProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    AnalyticsTracker analytics = appComponent.getAnalyticsTracker();
    Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
    return analytics;
  }
}

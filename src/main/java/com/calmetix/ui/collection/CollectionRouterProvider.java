/*
 * Supplies the AnalyticsTracker2 returned by the parent AppComponent's getAnalyticsReporter() on
 * each get(), throwing NullPointerException on null; it is fed to the presenter member injector.
 */
package com.calmetix.ui.collection;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import java.util.Objects;

public final class CollectionRouterProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionRouterProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    AnalyticsTracker2 router = appComponent.getAnalyticsReporter();
    Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
    return router;
  }
}

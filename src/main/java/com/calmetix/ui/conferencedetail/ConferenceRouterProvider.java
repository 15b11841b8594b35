/*
 * Supplies the AnalyticsTracker2 from the parent AppComponent's getCommentRepository() on every
 * get(), throwing NullPointerException on null; parentComponent is captured from the builder at
 * construction.
 */
package com.calmetix.ui.conferencedetail;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import java.util.Objects;

// Factory
public final class ConferenceRouterProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceRouterProvider(ConferenceDetailComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    AnalyticsTracker2 router = appComponent.getCommentRepository();
    Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
    return router;
  }
}

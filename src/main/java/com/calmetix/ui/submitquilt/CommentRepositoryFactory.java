/*
 * Supplies an AnalyticsTracker2 on each get() from the AppComponent captured at construction, and
 * turns a null result into a NullPointerException with a fixed message.
 */
package com.calmetix.ui.submitquilt;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import javax.inject.Provider;

public final class CommentRepositoryFactory implements Provider {
  public final AppComponent component;

  public CommentRepositoryFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}

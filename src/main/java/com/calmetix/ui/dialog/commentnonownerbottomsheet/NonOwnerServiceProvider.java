/*
 * Supplies an AnalyticsTracker2 from the AppComponent's getCommentRepository on every get() call.
 * It throws NullPointerException with a message if null comes back, and it reads the component
 * from the builder at construction.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class NonOwnerServiceProvider implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public NonOwnerServiceProvider(CommentNonOwnerBottomSheetComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final AnalyticsTracker2 get() {
    return Objects.requireNonNull(this.component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}

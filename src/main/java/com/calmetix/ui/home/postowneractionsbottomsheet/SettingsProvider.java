/*
 * Supplies whatever the app component returns from getCommentRepository, held as an
 * AnalyticsTracker2. It asks the component again on every get() and throws NullPointerException
 * with a message if the result is null.
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import javax.inject.Provider;

public final class SettingsProvider implements Provider {
  public final AppComponent component;

  public SettingsProvider(PostOwnerActionsBottomSheetDialogFragmentComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    AnalyticsTracker2 tracker = component.getCommentRepository();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}

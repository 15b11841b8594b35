/*
 * Supplies ConferenceSettings from the AppComponent's getEventRepository on every get() call. It
 * throws NullPointerException with a message if that method returns null, and it reads the
 * component from the builder once, at construction.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

public final class NonOwnerHelperProvider implements javax.inject.Provider<ConferenceSettings> {
  public final AppComponent component;

  public NonOwnerHelperProvider(CommentNonOwnerBottomSheetComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final ConferenceSettings get() {
    return Objects.requireNonNull(this.component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Supplies Resources from the AppComponent on each get() call. It throws NullPointerException with
 * a message on a null result, and it reads the component from the builder when constructed.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class OwnerResourcesProvider implements javax.inject.Provider<Resources> {
  public final AppComponent component;

  public OwnerResourcesProvider(CommentOwnerBottomSheetComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Resources get() {
    return Objects.requireNonNull(this.component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}

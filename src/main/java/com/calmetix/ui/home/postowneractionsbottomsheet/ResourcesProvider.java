/*
 * Supplies the app component's Resources to the presenter injector. It fetches them anew on every
 * get() and throws NullPointerException with a message if the component returns null.
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(PostOwnerActionsBottomSheetDialogFragmentComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    Resources resources = component.getResources();
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}

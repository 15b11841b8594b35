package com.calmetix.ui.likes;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import com.calmetix.ui.likes.LikesComponent.LikesComponentBuilder;

import java.util.Objects;

public final class LikesToolbarProvider
    implements Provider {
  public final AppComponent component;

  /**
   * Reads the app component once at construction, so the builder must already hold it.
   */
  public LikesToolbarProvider(final LikesComponentBuilder builder) {
    component = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Fails fast with a NullPointerException when the app component yields null, rather than
    // handing null to whatever this provider feeds.
    return Objects.requireNonNull(component.getToolbarDelegate(),
        "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Supplies a CollectionsRepository on each get() from the captured AppComponent, and throws
 * NullPointerException with a message rather than returning null.
 */
package com.calmetix.ui.submitquilt;

import java.util.Objects;

import app.data.CollectionsRepository;
import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
  public final AppComponent component;

  public ServiceFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public CollectionsRepository get() {
    return Objects.requireNonNull(component.getWebSocketClient(), "Cannot return null from a non-@Nullable component method");
  }
}

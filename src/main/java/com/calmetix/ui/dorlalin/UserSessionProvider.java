/*
 * Supplies the app component's event repository through the javax.inject Provider interface, for
 * DorlalinComponent's presenter factory.
 */
package com.calmetix.ui.dorlalin;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import com.calmetix.ui.dorlalin.DorlalinComponent.DorlalinComponentBuilder;

import java.util.Objects;

public final class UserSessionProvider
    implements Provider {
  public final AppComponent component;

  public UserSessionProvider(final DorlalinComponentBuilder builder) {
    component = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Nothing is cached: each call asks the component again, and a null result throws
    // NullPointerException carrying this message.
    return Objects.requireNonNull(component.getEventRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
}

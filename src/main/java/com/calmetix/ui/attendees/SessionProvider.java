/*
 * On each get, returns the comment repository of the app component captured from the builder. A
 * null result throws NullPointerException with the given message.
 */
package com.calmetix.ui.attendees;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class SessionProvider implements javax.inject.Provider {
  public final AppComponent component;

  public SessionProvider(AttendeesComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Supplies the app component's getCommentRepository result each time get is called, throwing if it
 * is null; the component passes it to the presenter's members injector.
 */
package com.calmetix.ui.dialog.requestkonnection;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class PreferencesProvider
  implements Provider
{
  public final AppComponent appComponent;

  public PreferencesProvider(RequestKonnectionComponent.Builder builder)
  {
    appComponent = builder.appComponent;
  }

  @Override
  public final Object get()
  {
    return Objects.requireNonNull(appComponent.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }

}

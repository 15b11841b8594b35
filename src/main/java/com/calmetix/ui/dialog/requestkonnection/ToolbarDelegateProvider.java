/*
 * Supplies the app component's getToolbarDelegate result each time get is called, throwing if it
 * is null; the component passes it to the dialog's members injector.
 */
package com.calmetix.ui.dialog.requestkonnection;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class ToolbarDelegateProvider
  implements Provider
{
  public final AppComponent appComponent;

  public ToolbarDelegateProvider(RequestKonnectionComponent.Builder builder)
  {
    appComponent = builder.appComponent;
  }

  @Override
  public final Object get()
  {
    return Objects.requireNonNull(this.appComponent.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }

}

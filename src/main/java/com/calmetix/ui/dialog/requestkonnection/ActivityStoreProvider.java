/*
 * Supplies the app component's getRetrofitHelper result each time get is called, throwing if it is
 * null; the component feeds it to the presenter factory.
 */
package com.calmetix.ui.dialog.requestkonnection;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class ActivityStoreProvider
  implements Provider
{
  public final AppComponent appComponent;

  public ActivityStoreProvider(RequestKonnectionComponent.Builder builder)
  {
    appComponent = builder.appComponent;
  }

  @Override
  public final Object get()
  {
    return Objects.requireNonNull(this.appComponent.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }

}

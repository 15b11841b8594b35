/*
 * Supplies an ActivityNavigator on each get() by asking the AppComponent taken at construction,
 * and throws NullPointerException with a message on a null result.
 */
package com.calmetix.ui.submitquilt;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class UtilHelperFactory implements Provider {
  public final AppComponent component;

  public UtilHelperFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ActivityNavigator get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}

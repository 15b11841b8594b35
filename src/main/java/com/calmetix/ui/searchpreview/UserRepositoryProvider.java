/*
 * Provider of the UserSession from getBillingService on the builder's app component; each get call
 * asks again and throws NullPointerException on null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.UserSession;
import app.di.factory.AppComponent;

public final class UserRepositoryProvider implements javax.inject.Provider {
  public final AppComponent userSource;
  public UserRepositoryProvider(SearchPreviewComponent.Builder builder) {
    this.userSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    UserSession userSession = userSource.getBillingService();
    return Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable component method");
  }
}

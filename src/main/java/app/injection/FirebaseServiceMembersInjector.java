/*
 * Fills the dependencies field of a MyFirebaseMessagingService with one get() from its
 * ServiceDependencies provider. The cast runs before the null check, so an object of another type
 * throws ClassCastException, while null passes the cast and then throws NullPointerException
 * before any field is written.
 */
package app.injection;

import com.calmetix.service.MyFirebaseMessagingService;

import java.util.Objects;

import app.features.ServiceDependencies;
import javax.inject.Provider;

public final class FirebaseServiceMembersInjector {
  public final Provider<ServiceDependencies> serviceProvider;

  public FirebaseServiceMembersInjector(Provider<ServiceDependencies> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public final void injectMembers(Object instance) {
    MyFirebaseMessagingService target = (MyFirebaseMessagingService) instance;
    Objects.requireNonNull(target, "Cannot inject members into a null reference");
    target.dependencies = serviceProvider.get();
  }
}

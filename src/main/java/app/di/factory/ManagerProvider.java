/*
 * Each call to get() bundles an FcmMessageParser, a UserSession and a NotificationHelper into a
 * new ServiceDependencies.
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.NotificationHelper;
import app.features.ServiceDependencies;
import app.features.UserSession;
import app.notification.FcmMessageParser;

import java.util.Objects;

public final class ManagerProvider implements Provider {
  public final AppContextHolder module;
  /**
   * Despite its name, this supplies the FcmMessageParser, which is passed first.
   */
  public final Provider<FcmMessageParser> bridgeProvider;
  public final Provider<UserSession> dispatcherProvider;
  public final Provider<NotificationHelper> handlerProvider;

  public ManagerProvider(AppContextHolder module, Provider<FcmMessageParser> bridgeProvider, Provider<UserSession> dispatcherProvider, Provider<NotificationHelper> handlerProvider) {
    this.module = module;
    this.bridgeProvider = bridgeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    AppContextHolder module = this.module;

    FcmMessageParser bridge = this.bridgeProvider.get();
    UserSession dispatcher = this.dispatcherProvider.get();
    NotificationHelper handler = this.handlerProvider.get();
    // All three providers run before this null check, so a null module still triggers their
    // creation before the NullPointerException.
    Objects.requireNonNull(module);

    return new ServiceDependencies(bridge, dispatcher, handler);
  }
}

/*
 * Provider that builds a new NotificationSettingsPresenter from the user session and feature flag
 * providers on every get. NotificationsComponent wraps it in DoubleCheck, so one presenter serves
 * each component.
 */
package notifications;

import javax.inject.Provider;

import app.features.FeatureFlags;
import app.features.UserSession;
import app.support2.AppUtils;

import java.util.Objects;

public final class NotificationSettingsPresenterFactory implements Provider {
   public final AppUtils module;
   public final Provider<UserSession> settingsProvider;
   public final Provider<FeatureFlags> userProvider;

   public NotificationSettingsPresenterFactory(AppUtils module, Provider<UserSession> settingsProvider, Provider<FeatureFlags> userProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
      this.userProvider = userProvider;
   }

   @Override
   public final Object get() {
      AppUtils module = this.module;
      UserSession settings = this.settingsProvider.get();
      FeatureFlags user = this.userProvider.get();
      // The module is only checked for null, and only after both providers have been resolved.
      Objects.requireNonNull(module);
      return new NotificationSettingsPresenter(settings, user);
   }
}

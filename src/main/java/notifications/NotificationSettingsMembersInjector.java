/*
 * Injects a NotificationSettingsFragment by assigning the presenter from the provider directly to
 * its presenter field.
 */
package notifications;

import javax.inject.Provider;

import app.mvp.MvpPreferenceFragment;

import java.util.Objects;

public final class NotificationSettingsMembersInjector {
   public final Provider<NotificationSettingsPresenter> presenterProvider;

   public NotificationSettingsMembersInjector(Provider<NotificationSettingsPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   public final void injectMembers(Object fragment) {
      // Null throws NullPointerException with this message, and any type other than
      // NotificationSettingsFragment throws ClassCastException.
      MvpPreferenceFragment notificationSettingsFragment = (NotificationSettingsFragment) Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
      notificationSettingsFragment.presenter = this.presenterProvider.get();
   }
}

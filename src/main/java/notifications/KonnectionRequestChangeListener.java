/*
 * Forwards changes to the connection-request switch to the presenter as notification type 7.
 */
package notifications;

import android.preference.Preference;

public final class KonnectionRequestChangeListener implements Preference.OnPreferenceChangeListener {
   public final NotificationSettingsFragment fragment;

   public KonnectionRequestChangeListener(NotificationSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // This runs before the switch stores its new state, so the negated current state is the new
      // value; returning true lets the change stand.
      this.fragment.presenter.setNotificationEnabled(!this.fragment.konnectionRequestPref.isChecked(), 7);
      return true;
   }
}

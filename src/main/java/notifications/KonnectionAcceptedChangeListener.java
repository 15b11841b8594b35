/*
 * Forwards changes to the connection-accepted switch to the presenter as notification type 8.
 */
package notifications;

import android.preference.Preference;

public final class KonnectionAcceptedChangeListener implements Preference.OnPreferenceChangeListener {
   public final NotificationSettingsFragment fragment;

   public KonnectionAcceptedChangeListener(NotificationSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // This runs before the switch stores its new state, so the negated current state is the new
      // value; returning true lets the change stand.
      this.fragment.presenter.setNotificationEnabled(!this.fragment.konnectionAcceptedPref.isChecked(), 8);
      return true;
   }
}

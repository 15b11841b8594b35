/*
 * Forwards changes to the liked-post switch to the presenter as notification type 2.
 */
package notifications;

import android.preference.Preference;

public final class LikedPostChangeListener implements Preference.OnPreferenceChangeListener {
   public final NotificationSettingsFragment fragment;

   public LikedPostChangeListener(NotificationSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // This runs before the switch stores its new state, so the negated current state is the new
      // value; returning true lets the change stand.
      this.fragment.presenter.setNotificationEnabled(!this.fragment.likedPostPref.isChecked(), 2);
      return true;
   }
}

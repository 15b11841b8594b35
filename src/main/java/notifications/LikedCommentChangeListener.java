/*
 * Forwards changes to the liked-comment switch to the presenter as notification type 3.
 */
package notifications;

import android.preference.Preference;

public final class LikedCommentChangeListener implements Preference.OnPreferenceChangeListener {
   public final NotificationSettingsFragment fragment;

   public LikedCommentChangeListener(NotificationSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // This runs before the switch stores its new state, so the negated current state is the new
      // value; returning true lets the change stand.
      this.fragment.presenter.setNotificationEnabled(!this.fragment.likedCommentPref.isChecked(), 3);
      return true;
   }
}

/*
 * Forwards a click on the notifications row to the bound settings listener.
 */
package app.settings2;

import android.preference.Preference;

public final class NotificationsClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public NotificationsClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        ((SettingsPresenter) fragment.presenter).settingsListener.onNotificationsClicked();
        // settingsListener must already be bound by the time of the click, or the call above
        // throws.
        return true;
    }
}

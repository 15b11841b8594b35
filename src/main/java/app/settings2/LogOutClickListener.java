/*
 * Forwards a click on the log-out row to the presenter's bound settings listener.
 */
package app.settings2;

import android.preference.Preference;

public final class LogOutClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public LogOutClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        ((SettingsPresenter) fragment.presenter).settingsListener.onLogOutClicked();
        // Handled here, so the preference framework takes no further action.
        return true;
    }
}

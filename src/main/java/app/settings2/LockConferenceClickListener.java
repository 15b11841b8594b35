package app.settings2;

import android.preference.Preference;

/**
 * Tells the bound settings listener the newsfeed's current lock state when the lock row is
 * clicked.
 */
public final class LockConferenceClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public LockConferenceClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SettingsPresenter presenter = fragment.presenter;
        // settingsListener is set only by bindActivity, so a click before binding throws here.
        presenter.settingsListener.setLockConferenceEnabled(presenter.repository.isNewsfeedLocked());
        return true;
    }
}

/*
 * Opens the privacy policy page through the presenter's helper.
 */
package app.settings2;

import android.preference.Preference;

public final class PrivacyClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SettingsPresenter presenter = fragment.presenter;
        // The address carries no scheme, so the helper receives it exactly as written.
        presenter.helper.openWebsite(presenter.view, "www.company.example/privacy");
        return true;
    }
}

/*
 * Opens the terms of service page through the presenter's helper.
 */
package app.settings2;

import android.preference.Preference;

public final class TermsClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public TermsClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SettingsPresenter presenter = fragment.presenter;
        // The address carries no scheme and reaches the helper exactly as written.
        presenter.helper.openWebsite(presenter.view, "www.company.example/terms");
        return true;
    }
}

/*
 * Sends a support email through the presenter's helper, started from the settings list.
 */
package app.settings2;

import android.preference.Preference;

import com.calmetix.R;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public FeedbackClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SettingsPresenter presenter = fragment.presenter;
        // The support address comes from resources. The app_feedback string is formatted with a
        // fixed version name and build number, and the last argument is empty.
        presenter.helper.sendEmail(presenter.view,
                presenter.resources.getString(R.string.contact_support_email),
                presenter.resources.getString(R.string.app_feedback,
                        "2.16.0",
                        Integer.valueOf(284)),
                "");
        return true;
    }
}

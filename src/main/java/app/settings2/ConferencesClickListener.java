/*
 * Opens the conferences screen from the settings list, flagged as opened from the feed.
 */
package app.settings2;

import android.content.Intent;
import android.preference.Preference;

import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.mvp.MvpView2;

public final class ConferencesClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public ConferencesClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // The presenter is read at click time, so the fragment must have been injected before any
        // click.
        SettingsPresenter presenter = fragment.presenter;

        ActivityNavigator helper = presenter.helper;
        MvpView2 view = presenter.view;

        // helper.context is needed to build the Intent, so a missing helper fails here before
        // anything is launched.
        Objects.requireNonNull(helper);
        view.startActivity(new Intent(helper.context, ConferencesActivity.class)
                .putExtra(ConferencesActivity.FROM_FEED_EXTRA, true));

        // Returning true tells the preference framework the click was handled.
        return true;
    }
}

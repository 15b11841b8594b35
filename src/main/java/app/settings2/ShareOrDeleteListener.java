/*
 * Handles clicks on two rows with one class, choosing sharing or account deletion by an action
 * code fixed at construction.
 */
package app.settings2;

import android.preference.Preference;

import com.calmetix.R;

public final class ShareOrDeleteListener implements Preference.OnPreferenceClickListener
{
    /**
     * SettingsFragment passes 0 for the share row and 1 for the delete-account row.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ShareOrDeleteListener(SettingsFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // action 0 shares the app, any other value requests account deletion
        switch (action)
        {
            case SettingsFragment.DEFAULT_VALUE:
                SettingsPresenter presenter = fragment.presenter;
                // The share text is taken from resources and handed with the view to the helper.
                presenter.helper.shareText(presenter.view, presenter.resources.getString(R.string.share_app_message));
                return true;

            default:
                ((SettingsPresenter) fragment.presenter).settingsListener.onDeleteAccountClicked();
                return true;
        }
    }
}

/*
 * Opens profile editing from the settings list and waits for its result.
 */
package app.settings2;

import android.content.Intent;
import android.preference.Preference;

import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.mvp.MvpView2;

public final class EditProfileClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment fragment;

    public EditProfileClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SettingsPresenter presenter = fragment.presenter;

        ActivityNavigator helper = presenter.helper;
        MvpView2 view = presenter.view;

        Objects.requireNonNull(helper);
        // Request code 100 is the one SettingsFragment.onActivityResult checks. It then also needs
        // result code 100 before it forwards the edited user.
        view.startActivityForResult(new Intent(helper.context, EditProfileActivity.class),
                100);

        return true;
    }
}

/*
 * Shows the settings screen as a preference list. It first shows a single loading row, then the
 * presenter's loadPreferences call inflates the real rows and attaches a click listener to each.
 * Each listener reads this fragment's presenter at click time. Lock-row and version updates depend
 * on loadPreferences having run first, which SettingsPresenter.refreshScreen guarantees.
 * createComponent builds a fresh component with its own presenter.
 */
package app.settings2;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;

import com.calmetix.R;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;

import java.util.Objects;

import app.di.factory.AppComponent;
import modules.UiModule;
import app.mvp.Component;
import app.mvp.MvpPreferenceFragment;
import widgets.LoadingPreference;

public final class SettingsFragment extends MvpPreferenceFragment<SettingsPresenter, Object> implements SettingsView
{
    /**
     * All preference fields are null until loadPreferences runs, so the setters below must not be
     * called earlier.
     */
    public Preference sharePref;
    public Preference feedbackPref;
    public Preference editProfilePref;
    public Preference notificationsPref;
    public Preference logOutPref;
    public Preference deleteAccountPref;
    public Preference termsPref;
    public Preference privacyPref;
    public Preference switchEventPref;
    public Preference lockConferencePref;
    public Preference versionPref;
    public PreferenceCategory eventCategory;

    /**
     * The share row's action code, matched in ShareOrDeleteListener; the delete row uses 1.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onPreferencesReady(Bundle savedInstanceState)
    {
        // A placeholder screen holding just a loading row, shown until loadPreferences replaces
        // it.
        PreferenceScreen preferenceScreen = this.getPreferenceManager().createPreferenceScreen(this.getActivity());
        preferenceScreen.addPreference(new LoadingPreference(getActivity()));
        this.setPreferenceScreen(preferenceScreen);
    }

    @Override
    public final void loadPreferences()
    {
        // Clearing first removes the loading row; without it that row would stay above the
        // inflated preferences.
        getPreferenceScreen().removeAll();
        this.addPreferencesFromResource(R.xml.preferences);

        // Each lookup uses a key string. A key missing from the preferences XML yields null, and
        // the matching setOnPreferenceClickListener below then throws.
        sharePref = this.findPreference(this.getString(R.string.pref_share_app));
        feedbackPref = this.findPreference(this.getString(R.string.pref_give_feedback));
        editProfilePref = this.findPreference(this.getString(R.string.pref_edit_profile));
        notificationsPref = this.findPreference(this.getString(R.string.pref_notifications));
        logOutPref = this.findPreference(this.getString(R.string.pref_log_out));
        termsPref = this.findPreference(this.getString(R.string.pref_terms_of_service));
        privacyPref = this.findPreference(this.getString(R.string.pref_privacy_policy));
        switchEventPref = this.findPreference(this.getString(R.string.pref_switch_event));
        versionPref = this.findPreference(this.getString(R.string.pref_version));
        lockConferencePref = this.findPreference(this.getString(R.string.pref_lock_conference));
        deleteAccountPref = this.findPreference(this.getString(R.string.pref_delete_account));
        // Cast to PreferenceCategory because hideLockConference removes the lock row from this
        // group.
        eventCategory = (PreferenceCategory) this.findPreference((this.getString(R.string.pref_category_event)));

        View view = getView();
        // getView can be null if this runs before the view exists; the divider change is then
        // skipped.
        if (view != null)
        {
            ListView lv = view.findViewById(android.R.id.list);
            lv.setDivider(null);
        }

        // One listener class serves two rows: action 0 shares the app here, and action 1 below
        // requests account deletion.
        sharePref.setOnPreferenceClickListener(new ShareOrDeleteListener(this, 0));
        feedbackPref.setOnPreferenceClickListener(new FeedbackClickListener(this));
        editProfilePref.setOnPreferenceClickListener(new EditProfileClickListener(this));
        notificationsPref.setOnPreferenceClickListener(new NotificationsClickListener(this));
        logOutPref.setOnPreferenceClickListener(new LogOutClickListener(this));
        termsPref.setOnPreferenceClickListener(new TermsClickListener(this));
        privacyPref.setOnPreferenceClickListener(new PrivacyClickListener(this));
        switchEventPref.setOnPreferenceClickListener(new ConferencesClickListener(this));
        lockConferencePref.setOnPreferenceClickListener(new LockConferenceClickListener(this));
        deleteAccountPref.setOnPreferenceClickListener(new ShareOrDeleteListener(this, 1));
    }

    @Override
    public final void hideLockConference()
    {
        // Removes the row from its category rather than hiding it. Calling this again after
        // loadPreferences re-inflates the screen is needed to hide it again.
        eventCategory.removePreference(lockConferencePref);
    }

    @Override
    public final void setLockConferenceTitle(String title)
    {
        lockConferencePref.setTitle(title);
    }

    @Override
    public final void setVersionTitle(String version)
    {
        versionPref.setTitle(version);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100: the request code set by EditProfileClickListener and the result
        // code from the edit screen. Any other result is ignored.
        if (requestCode == 100 &&
                resultCode == 100)
        {
            SettingsPresenter presenter = this.presenter;
            Objects.requireNonNull(presenter);
            String extraKey = EditProfileActivity.EXTRA_USER;
            if (data.hasExtra(extraKey))
            {
                SettingsPresenter.SettingsPresenterView listener = presenter.settingsListener;
                // The listener may not be bound yet, so the updated user is dropped rather than
                // forwarded.
                if (listener != null)
                {
                    listener.onProfileUpdated(data.getParcelableExtra(extraKey));
                }
            }
        }
    }

    @Override
    public final Component createComponent(AppComponent appComponent)
    {
        // Each call builds a new builder and component, so each gets its own presenter provider
        // and presenter.
        SettingsComponent.Builder builder = new SettingsComponent.Builder();
        // A null app component fails here, before the builder is filled.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.uiModule = new UiModule();

        return new SettingsComponent(builder);
    }

    /**
     * The screen is built from preferences, not from a layout of its own.
     */
    @Override
    public final int getLayoutId()
    {
        return 0;
    }
}

/*
 * Hosts the settings screen. It builds its own SettingsActivityComponent from the app component,
 * swaps settings pages into the settings_fragment container, and opens confirmation dialogs whose
 * answers go to the presenter, set as each dialog's listener. The SettingsView methods here are
 * the entry points for changing pages, asking for confirmation and closing the screen. Back
 * presses are handed to the presenter. showConference returns a user to the caller as an activity
 * result.
 */
package com.calmetix.ui.settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.collection.ui.CollectionActionClickListener;
import app.di.factory.AppComponent;
import injection.ActivityInjector;
import app.model.User;
import app.mvp.Component;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import notifications.NotificationSettingsFragment;
import app.settings2.SettingsFragment;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;

import java.util.Objects;

import typeadapter.ClassNameUtils;

public class SettingsActivity extends BaseActivity<SettingsPresenter, Object> implements SettingsView
{

    /**
     * Each tag is used both as the fragment-manager tag and as the dialog's ARG_TAG argument, so
     * one dialog can be told apart from another.
     */
    public static final String logoutDialogTag = ClassNameUtils.buildName(SettingsActivity.class, new StringBuilder(), ".logoutDialogTag");
    public static final String deleteAccountDialogTag = ClassNameUtils.buildName(SettingsActivity.class, new StringBuilder(), ".deleteAccountDialogTag");
    public static final String lockConferenceDialogTag = ClassNameUtils.buildName(SettingsActivity.class, new StringBuilder(), ".lockConferenceDialogTag");

    @Override
    public final void onInitialize(Bundle savedInstanceState)
    {
        // Toolbar navigation taps go to a CollectionActionClickListener bound to this activity.
        toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 9));
    }

    @Override
    public final void setTitle(String title)
    {
        toolbarDelegate.setTitle(title);
    }

    @Override
    public final Component createComponent(AppComponent appComponent)
    {
        SettingsActivityComponent.SettingsActivityComponentBuilder builder = new SettingsActivityComponent.SettingsActivityComponentBuilder();
        // Fails fast on a null app component, because every provider copies builder.appComponent
        // when the component is constructed.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.activityModule = new ActivityInjector();
        // The builder must be fully filled before this call; the component reads both fields in
        // its constructor.
        return new SettingsActivityComponent(builder);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_settings;
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the system's default back handling (finishing the activity)
        // happens only if the presenter asks for it.
        presenter.handleBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation from saved state, and always replaces the
        // container with a fresh root page.
        showRootSettings();
    }

    @Override
    public final void showRootSettings()
    {
        // Settings pages use the framework (android.app) fragment manager, while the dialogs below
        // use the support manager; showMessage must look fragments up in this same framework
        // manager.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        Fragment fragment = new SettingsFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state is already saved, but the change can
        // then be lost when the activity is restored.
        transaction.replace(R.id.settings_fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void showCurrentPage()
    {
        // Builds the logout confirmation, with cancel as the negative button and log out as the
        // positive one.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.ARG_TITLE_ID, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE_ID, R.string.log_out_warning_message);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON_ID, android.R.string.cancel);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON_ID, R.string.log_out);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        String tag = logoutDialogTag;
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        // The listener is assigned after show(); the presenter receives the dialog's button
        // callbacks.
        dialog.listener = presenter;
    }

    @Override
    public final void showHelp() {
        // Same layout as the logout dialog, but with the delete-account message and button and its
        // own tag.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.ARG_TITLE_ID, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE_ID, R.string.delete_account_warning_message);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON_ID, android.R.string.cancel);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON_ID, R.string.delete_account);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        String tag = deleteAccountDialogTag;
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        dialog.listener = presenter;
    }

    @Override
    public final void showLoading()
    {
        // Only finishes the activity; no loading indicator is drawn.
        finish();
    }

    @Override
    public final void showNotificationsPage()
    {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        Fragment fragment = new NotificationSettingsFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.settings_fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void showConfirmDialog(String confirmDialogTitle, String confirmDialogMessage)
    {
        // The first argument becomes the message body and the second the positive button's text;
        // the title is always the fixed are_you_sure string.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.ARG_TITLE_ID, R.string.are_you_sure);
        bundle.putString(SimpleMessageDialog.ARG_MESSAGE, confirmDialogTitle);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON_ID, android.R.string.cancel);
        bundle.putString(SimpleMessageDialog.ARG_POSITIVE_BUTTON_TEXT, confirmDialogMessage);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        String tag = lockConferenceDialogTag;
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        dialog.listener = presenter;
    }

    @Override
    public final void showMessage(String message)
    {
        // A null result, meaning no fragment is in the container, is skipped; otherwise the text
        // replaces the lock-conference preference's title.
        SettingsFragment settingsFragment = (SettingsFragment) getFragmentManager().findFragmentById(R.id.settings_fragment);
        if (settingsFragment != null) {
            settingsFragment.lockConferencePref.setTitle(message);
        }
    }

    @Override
    public final void showConference(User user)
    {
        // The caller receives result code 100 with the user under EditProfileActivity.EXTRA_USER,
        // then the screen closes.
        setResult(100, new Intent().putExtra(EditProfileActivity.EXTRA_USER, user));
        finish();
    }

}

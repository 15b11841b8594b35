/*
 * Preference screen for five notification switches. It creates its own dependency component, loads
 * the switches from an XML resource and attaches one change listener per switch that forwards to
 * the presenter. The presenter in turn sets each switch's checked state or removes the
 * liked-comment switch. The switch fields are set only in onPreferencesReady, so view methods that
 * touch them need that call to have run first.
 */
package notifications;

import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.ListView;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpPreferenceFragment;
import app.support2.AppUtils;

import com.calmetix.R;

import java.util.Objects;

public final class NotificationSettingsFragment extends MvpPreferenceFragment<NotificationSettingsPresenter, Object> implements NotificationSettingsView {
    public static final int DEFAULT_VALUE = 0;
    public SwitchPreference likedPostPref;
    public SwitchPreference commentedPostPref;
    public SwitchPreference likedCommentPref;
    public SwitchPreference konnectionRequestPref;
    public SwitchPreference konnectionAcceptedPref;

    @Override
    public final Component createComponent(AppComponent applicationComponent) {
        NotificationsComponent.Builder builder = new NotificationsComponent.Builder();
        // A null application component throws NullPointerException here; each call builds a new
        // component with a new AppUtils module.
        Objects.requireNonNull(applicationComponent);
        builder.appComponent = applicationComponent;
        builder.module = new AppUtils();
        return new NotificationsComponent(builder);
    }

    /**
     * The preferences come from R.xml.preferences_notifications, not from a layout: 0 means none.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onPreferencesReady(Bundle savedInstanceState) {
        addPreferencesFromResource(R.xml.preferences_notifications);

        // Each key comes from a string resource. A key missing from the XML leaves its field null,
        // which then fails when the listener is set below.
        likedPostPref = (SwitchPreference) findPreference(getString(R.string.pref_notification_liked_post));
        commentedPostPref = (SwitchPreference) findPreference(getString(R.string.pref_notification_commented_post));
        likedCommentPref = (SwitchPreference) findPreference(getString(R.string.pref_notification_liked_comment));
        konnectionRequestPref = (SwitchPreference) findPreference(getString(R.string.pref_notification_konnection_request));
        konnectionAcceptedPref = (SwitchPreference) findPreference(getString(R.string.pref_notification_konnection_accepted));

        // getView() is checked because removing the divider needs the inflated list; without a
        // view, the dividers stay.
        View view = getView();
        if (view != null) {
            ListView preferenceListView = view.findViewById(android.R.id.list);
            preferenceListView.setDivider(null);
        }
        // Each listener holds this fragment and reads its own switch field when it fires.
        likedPostPref.setOnPreferenceChangeListener(new LikedPostChangeListener(this));
        commentedPostPref.setOnPreferenceChangeListener(new CommentedPostChangeListener(this));
        likedCommentPref.setOnPreferenceChangeListener(new LikedCommentChangeListener(this));
        konnectionRequestPref.setOnPreferenceChangeListener(new KonnectionRequestChangeListener(this));
        konnectionAcceptedPref.setOnPreferenceChangeListener(new KonnectionAcceptedChangeListener(this));

    }

    @Override
    public final void setLikedPostChecked(boolean checked) {
        likedPostPref.setChecked(checked);
    }

    @Override
    public final void setCommentedPostChecked(boolean checked) {
        commentedPostPref.setChecked(checked);
    }

    @Override
    public final void setLikedCommentChecked(boolean checked) {
        likedCommentPref.setChecked(checked);
    }

    @Override
    public final void removeLikedCommentPref() {
        // Removing the switch from the screen does not clear the field, so later calls to
        // setLikedCommentChecked still reach the detached preference.
        PreferenceScreen rootContainer = getPreferenceScreen();
        rootContainer.removePreference(likedCommentPref);
    }

    @Override
    public final void setKonnectionRequestChecked(boolean checked) {
        konnectionRequestPref.setChecked(checked);
    }

    @Override
    public final void setKonnectionAcceptedChecked(boolean checked) {
        konnectionAcceptedPref.setChecked(checked);
    }
}

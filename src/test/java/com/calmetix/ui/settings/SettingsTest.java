package com.calmetix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.Preference;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings and account, from the own profile's gear, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Logs in, opens the own profile from the global home and taps its gear. */
    static Activity openSettings() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.toolbar_avatar).performClick();
        Screens.waitFor(() -> Screens.texts(home).contains("Ada Lovelace"));
        home.findViewById(R.id.profile_toolbar_settings_icon).performClick();
        Activity settings = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(settings).contains("Log out"));
        return settings;
    }

    /** Taps the row of the settings list with the given title. */
    static void tapRow(Activity settings, String title) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && title.contentEquals(((Preference) item).getTitle())) {
                list.performItemClick(list.getChildAt(i), i, i);
                Screens.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row \"" + title + "\" in " + Screens.texts(settings));
    }

    /** The titles of the settings list's rows, shown or scrolled away. */
    static java.util.List<String> rows(Activity settings) {
        ListView list = settings.findViewById(android.R.id.list);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && ((Preference) item).getTitle() != null) {
                titles.add(((Preference) item).getTitle().toString());
            }
        }
        return titles;
    }

    static JsonObject user(int id) {
        return HostApp.server.rows("users").stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    /** The settings list shows its rows and the version; Switch event opens the event list. */
    @Test public void settingsRows() {
        Activity settings = openSettings();
        assertTrue(Screens.texts(settings).contains("Edit profile"));
        assertTrue(Screens.texts(settings).contains("Notifications"));
        ListView list = settings.findViewById(android.R.id.list);
        boolean version = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            version |= item instanceof Preference && "Calmetix 2.16.0 (284)".contentEquals(((Preference) item).getTitle());
        }
        assertTrue(version);
        tapRow(settings, "Switch event");
        assertEquals(ConferencesActivity.class, Screens.next(settings).getClass());
    }

    /** Delete account, confirmed: the server has the deletion request and the app is back at log in. */
    @Test public void deleteAccount() {
        Activity settings = openSettings();
        tapRow(settings, "Delete account");
        SimpleMessageDialog dialog = (SimpleMessageDialog) ((FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentByTag(SettingsActivity.deleteAccountDialogTag);
        dialog.getDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class, Screens.next(settings).getClass());
        assertTrue(user(1).has("_deletion-requested"));
    }

    /** Notification preferences: the four switches show Ada's stored values; turning off "likes my post" is saved on the server. */
    @Test public void notificationPreferences() {
        user(1).addProperty("konnection-accepted-notification", false);
        Activity settings = openSettings();
        tapRow(settings, "Notifications");
        Screens.waitFor(() -> Screens.texts(settings).contains("likes my post"));
        // likes on comments aren't shown (show_like_comment is off), so neither is their switch
        java.util.List<String> switches = new java.util.ArrayList<>();
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof android.preference.SwitchPreference) {
                android.preference.SwitchPreference row = (android.preference.SwitchPreference) list.getAdapter().getItem(i);
                switches.add(row.getTitle() + "=" + row.isChecked());
            }
        }
        assertEquals(java.util.List.of("likes my post=true", "comments on my post=true",
                "sends me a Konnection request=true", "accepts my Konnection request=false"), switches);
        tapRow(settings, "likes my post");
        Screens.waitFor(() -> !user(1).get("post-liked-notification").getAsBoolean());
        assertTrue(user(1).get("post-commented-notification").getAsBoolean());
    }

    /**
     * Ada, admin of DevCon 2026, locks its newsfeed from Settings: the server holds the lock, the
     * row then offers to unlock, and the conference's "+" says the feed is locked.
     */
    @Test public void adminLocksTheNewsfeed() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.avatar).performClick();
        Activity profile = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(profile).contains("Ada Lovelace"));
        profile.findViewById(R.id.profile_toolbar_settings_icon).performClick();
        Activity settings = Screens.next(profile);
        Screens.waitFor(() -> rows(settings).contains("Lock event"));
        tapRow(settings, "Lock event");
        SimpleMessageDialog dialog = (SimpleMessageDialog) ((FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentByTag(SettingsActivity.lockConferenceDialogTag);
        dialog.getDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> rows(settings).contains("Unlock event"));
        assertTrue(HostApp.server.rows("conferences").get(0).get("newsfeed-locked").getAsBoolean());

        main.findViewById(R.id.bottom_bar_add).performClick();
        Screens.waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f.getChildFragmentManager().findFragmentByTag(com.calmetix.ui.main.mainpage.MainPageFragment.NEWS_FEED_LOCKED_DIALOG_TAG) != null));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}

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

    /** Notification preferences: turning off "likes my post" is saved on the server. */
    @Test public void notificationPreferences() {
        Activity settings = openSettings();
        tapRow(settings, "Notifications");
        Screens.waitFor(() -> Screens.texts(settings).contains("likes my post"));
        tapRow(settings, "likes my post");
        Screens.waitFor(() -> !user(1).get("post-liked-notification").getAsBoolean());
        assertTrue(user(1).get("post-commented-notification").getAsBoolean());
    }
}

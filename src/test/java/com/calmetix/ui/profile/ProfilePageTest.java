package com.calmetix.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.Taps;
import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.calmetix.ui.util.NavigationTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profiles, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {
    /** The global home's profile entry shows one's own profile: its tabs, the count of posts liked and the settings gear. */
    @Test public void viewOwnProfile() throws Exception {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.toolbar_avatar).performClick();
        Screens.waitFor(() -> Screens.texts(home).contains("Ada Lovelace"));
        NavigationTabStrip tabs = home.findViewById(R.id.tab_strip);
        assertArrayEquals(new String[] {"Activity", "Likes", "Dorlalin"}, tabs.titles);
        tabs.setTabIndex(1, true);
        // the count of the tab shown, in the toolbar's subtitle (seen when the header is scrolled up)
        TextView count = home.findViewById(R.id.toolbar_subtitle);
        Screens.waitFor(() -> "1 like".contentEquals(count.getText()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.profile_toolbar_settings_icon).getVisibility());
    }

    /** The global home's bottom bar Profile item shows one's own profile page in place of the feed. */
    @Test public void bottomBarProfile() {
        Activity home = Screens.logIn("grace@example.com");
        home.findViewById(R.id.bottom_bar_profile).performClick();
        Screens.waitFor(() -> ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).anyMatch(f -> f instanceof ProfileFragment && f.isResumed()));
        TextView name = home.findViewById(R.id.full_name);
        Screens.waitFor(() -> name != null && "Grace Hopper".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.edit_profile_button).getVisibility());
    }

    /**
     * On the global home's Notifications tab Ada taps the avatar on Alan's konnection request: his
     * profile's header shows his name, organization, location and konnections count each in its own
     * view, his initials in place of the avatar that can't load, and no Edit button.
     */
    @Test public void anotherUsersProfileHeader() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> Screens.texts(home).contains("wants to Calraro with you"));
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.notifications);
        list.getChildAt(0).findViewById(R.id.avatar_image).performClick();
        Activity profile = Screens.next(home);
        TextView name = profile.findViewById(R.id.full_name);
        Screens.waitFor(() -> name != null && name.getText().length() > 0);
        System.out.println("Alan's profile shows " + Screens.texts(profile));
        assertEquals("Alan Turing", name.getText().toString());
        assertEquals("Bletchley Park", ((TextView) profile.findViewById(R.id.extra_info)).getText().toString());
        assertEquals("Manchester, MAN", ((TextView) profile.findViewById(R.id.location)).getText().toString());
        assertEquals("0 Dorlalin", ((TextView) profile.findViewById(R.id.konnection_count)).getText().toString());
        // the profile's own toolbar (not the host's) is titled with the name
        assertEquals("Alan Turing", ((TextView) profile.findViewById(R.id.app_bar_layout).findViewById(R.id.toolbar_title)).getText().toString());
        Screens.waitFor(() -> profile.findViewById(R.id.no_avatar).isShown());
        assertEquals("AT", ((TextView) profile.findViewById(R.id.no_avatar)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.location).getVisibility());
        assertTrue(!profile.findViewById(R.id.edit_profile_button).isShown());
    }

    /**
     * In DevCon 2026, which Ada runs, she opens Alan's profile from his comment's notification and
     * suspends his account: the confirmation's OK makes the server lock the account.
     */
    @Test public void adminSuspendsAnAccount() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("commented on your post"));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.notifications);
        list.getChildAt(2).findViewById(R.id.avatar_image).performClick();
        Activity profile = Taps.opened(main, ProfileHostActivity.class);
        Screens.waitFor(() -> profile.findViewById(R.id.block_user_icon) != null && profile.findViewById(R.id.block_user_icon).isShown());
        profile.findViewById(R.id.block_user_icon).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> HostApp.server.rows("users").stream().anyMatch(u -> u.get("id").getAsInt() == 3 && u.has("_locked")));
        Screens.waitFor(() -> !profile.findViewById(R.id.block_user_icon).isShown());
    }
}

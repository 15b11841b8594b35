package com.calmetix.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.util.NavigationTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}

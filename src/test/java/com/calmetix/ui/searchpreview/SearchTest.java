package com.calmetix.ui.searchpreview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.app.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search and discover: from the search icon of the global home, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static Activity openSearch() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.toolbar_search_icon).performClick();
        return Screens.next(home);
    }

    /** The search icon opens the preview: trending hashtags and the rankings of users. */
    @Test public void previewFromGlobalHome() {
        Activity search = openSearch();
        Screens.waitFor(() -> Screens.texts(search).contains("Most active"));
        System.out.println("search preview shows " + Screens.texts(search));
        assertTrue(Screens.texts(search).contains("Trending"));
        assertTrue(Screens.texts(search).contains("compilers"));
    }

    /** A typed name finds the user; tapping the result opens that user's profile. */
    @Test public void queryOpensProfile() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.search_input)).setText("grace");
        Screens.waitFor(() -> Screens.texts(search).contains("Grace Hopper"));
        System.out.println("search for grace shows " + Screens.texts(search));
        Taps.text(search, "Grace Hopper");
        Activity profile = Screens.next(search);
        Screens.waitFor(() -> Screens.texts(profile).contains("amazing_grace"));
        System.out.println("profile shows " + Screens.texts(profile));
    }

    /** Enters DevCon 2026 and taps the search icon of its main page. */
    private static Activity searchInConference() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.toolbar_menu_icon).performClick();
        return com.calmetix.app.Taps.opened(main, SearchPreviewActivity.class);
    }

    /** On a conference's main page, the search icon opens the preview too. */
    @Test public void previewFromConference() {
        Activity search = searchInConference();
        Screens.waitFor(() -> Screens.texts(search).contains("Most active"));
        assertTrue(Screens.texts(search).contains("Trending"));
    }

    /** A session found by name opens its detail; its star puts it on the user's schedule on the server. */
    @Test public void eventResultStarred() {
        Activity search = searchInConference();
        ((EditText) search.findViewById(R.id.search_input)).setText("Machines");
        Screens.waitFor(() -> Screens.texts(search).contains("Machines that think"));
        Taps.text(search, "Machines that think");
        Activity detail = Screens.next(search);
        Screens.waitFor(() -> Screens.texts(detail).contains("Can machines think?"));
        assertFalse(scheduled(1, 3));
        detail.findViewById(R.id.add_to_schedule).performClick();
        Screens.waitFor(() -> scheduled(1, 3));
    }

    /** A vendor found by name opens the vendor's page. */
    @Test public void vendorResultOpensVendor() {
        Activity search = searchInConference();
        ((EditText) search.findViewById(R.id.search_input)).setText("Relay");
        Screens.waitFor(() -> Screens.texts(search).contains("Relay Logic"));
        Taps.text(search, "Relay Logic");
        Activity vendor = Screens.next(search);
        Screens.waitFor(() -> Screens.texts(vendor).contains("sales@relay.example.com"));
        assertTrue(Screens.texts(vendor).contains("Relay Logic"));
    }

    private static boolean scheduled(int userId, int eventId) {
        return com.calmetix.app.HostApp.server.rows("scheduled-events").stream()
                .anyMatch(s -> s.get("_user").getAsInt() == userId && s.get("_event").getAsInt() == eventId);
    }
}

package com.calmetix.ui.searchpreview;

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
}

package com.calmetix.ui.conferencespage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.calmetix.app.Screens;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.mainpage.MainPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quilt shows tab of the global home: the list of shows, and a tap that enters one. */
@RunWith(RobolectricTestRunner.class)
public class BrowseShowsTest {
    /** Ada opens the Quilt shows tab, taps DevCon 2026 and lands on its main page, its feed showing. */
    @Test public void browseShows() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(((MainActivity) main).getPage(MainActivity.DEFAULT_TAB) instanceof MainPageFragment);
        Screens.waitFor(() -> Screens.texts(main).contains("Welcome to #DevCon2026! Say hi below."));
    }
}

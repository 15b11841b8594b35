package com.calmetix.ui.conferencespage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.Taps;
import com.google.gson.JsonObject;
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

    /**
     * With more shows than a page (30), the end of the list asks for page 2: offline the footer
     * says so, and its retry, back online, adds the rest.
     */
    @Test public void pagingPastThirtyShows() {
        for (int i = 1; i <= 32; i++) {
            JsonObject show = HostApp.server.rows("conferences").get(0).deepCopy();
            show.remove("id");
            show.addProperty("name", "Show " + i);
            HostApp.server.insert("conferences", show);
        }
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.quilt_shows_tab).performClick();
        RecyclerView[] shows = new RecyclerView[1];
        Screens.waitFor(() -> (shows[0] = home.findViewById(R.id.conferences)) != null && shows[0].getAdapter().getItemCount() >= 30);
        int firstPage = shows[0].getAdapter().getItemCount();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService("connectivity");
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        shows[0].scrollToPosition(firstPage - 1);
        Screens.waitFor(() -> shows[0].getAdapter().getItemCount() == firstPage + 1);
        shows[0].scrollToPosition(firstPage);
        String noNetwork = home.getString(R.string.error_no_network);
        Screens.waitFor(() -> Screens.texts(home).contains(noNetwork));
        shadowOf(network).setActiveNetworkInfo(online);
        Taps.inRow(home, noNetwork, R.id.retry_button);
        Screens.waitFor(() -> shows[0].getAdapter().getItemCount() > firstPage + 1);
        shows[0].scrollToPosition(shows[0].getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.texts(home).contains("Show 32"));
    }
}

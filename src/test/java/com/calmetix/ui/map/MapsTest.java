package com.calmetix.ui.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.calmetix.R;
import com.calmetix.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Conference maps, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /** Floor plans: the conference's second tab lists its maps by name and shows the chosen one. */
    @Test public void maps() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(main).contains("Convention center, level 1"));
        Spinner spinner = main.findViewById(R.id.maps_spinner);
        spinner.setSelection(1);
        Screens.waitFor(() -> Screens.texts(main).contains("Expo hall"));
        assertEquals(2, spinner.getAdapter().getCount());
    }

    /** A show with no maps (DesignDays, entered by its access code) has no maps page once its maps fetch comes back empty. */
    @Test public void showWithoutMaps() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.quilt_shows_tab).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.enter_access_code) != null && home.findViewById(R.id.enter_access_code).isShown());
        home.findViewById(R.id.enter_access_code).performClick();
        Activity accessCode = Screens.next(home);
        ((EditText) accessCode.findViewById(R.id.access_code)).setText("DESIGN27");
        accessCode.findViewById(R.id.enter_event).performClick();
        Screens.waitFor(() -> shadowOf(accessCode).peekNextStartedActivity() != null);
        Activity splash = Screens.next(accessCode);
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        Screens.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount() == 1);
        Screens.waitFor(() -> Screens.texts(main).contains("Call for #design portfolios is open."));
    }
}

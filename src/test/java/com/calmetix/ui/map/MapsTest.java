package com.calmetix.ui.map;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
}

package com.calmetix.ui.attendees;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.Taps;
import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who's Here in a conference: attendees and vendors, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WhosHereTest {
    private static Activity whosHere(String email) {
        Activity main = Screens.enterConference(Screens.logIn(email), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        return main;
    }

    /** The attendees of the conference are listed; a tap on one opens that attendee's profile. */
    @Test public void attendeeOpensProfile() {
        Activity main = whosHere("ada@example.com");
        // DevCon has vendors: Who's Here opens on its Vendors tab, next to the Attendees tab
        Screens.waitFor(() -> main.findViewById(R.id.attendees_tab) != null && main.findViewById(R.id.attendees_tab).isShown());
        main.findViewById(R.id.attendees_tab).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Alan Turing"));
        System.out.println("Who's Here shows " + Screens.texts(main));
        assertTrue(Screens.texts(main).contains("Grace Hopper"));
        Taps.text(main, "Alan Turing");
        Activity profile = Taps.opened(main, ProfileHostActivity.class);
        Screens.waitFor(() -> Screens.texts(profile).contains("Bletchley Park"));
        System.out.println("profile shows " + Screens.texts(profile));
    }

    /** Who's Here opens on the Vendors tab, which lists the conference's vendors; a vendor's details show, and the vendor is liked. */
    @Test public void vendorDetailsAndLike() {
        Activity main = whosHere("ada@example.com");
        Screens.waitFor(() -> Screens.texts(main).contains("Punch Card Co."));
        System.out.println("Vendors tab shows " + Screens.texts(main));
        Taps.text(main, "Punch Card Co.");
        Activity vendor = Taps.opened(main, VendorDetailsActivity.class);
        Screens.waitFor(() -> Screens.texts(vendor).contains("hello@punchcard.example.com"));
        System.out.println("vendor details show " + Screens.texts(vendor));
        vendor.findViewById(R.id.like_vendor).performClick();
        Screens.waitFor(() -> HostApp.server.rows("likes").stream().anyMatch(l -> "vendors:1".equals(l.get("_on").getAsString())
                && l.get("_user").getAsInt() == 1));
        Screens.waitFor(() -> vendor.findViewById(R.id.like_vendor).isActivated());
    }
}

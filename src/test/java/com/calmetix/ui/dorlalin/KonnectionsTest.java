package com.calmetix.ui.dorlalin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.Taps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Konnections and their requests, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KonnectionsTest {
    /** Ada's own Dorlalin tab lists Alan's request over her konnections; she accepts it. */
    @Test public void acceptARequestInTheProfileTab() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.toolbar_avatar).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.profile_view_pager) != null
                && ((ViewPager) home.findViewById(R.id.profile_view_pager)).getAdapter() != null);
        ((ViewPager) home.findViewById(R.id.profile_view_pager)).setCurrentItem(2);
        Screens.waitFor(() -> Screens.texts(home).contains("Alan Turing"));
        System.out.println("own Dorlalin tab shows " + Screens.texts(home));
        home.findViewById(R.id.accept_invite).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> "accepted".equals(konnection(2).get("status").getAsString()));
        Screens.waitFor(() -> !Screens.texts(home).contains("Konnection requests"));
        System.out.println("after accepting " + Screens.texts(home));
    }

    /** Grace, in DevCon 2026, asks Alan (an attendee she has no konnection with) to konnect, with a message. */
    @Test public void requestFromAttendees() {
        Activity main = Screens.enterConference(Screens.logIn("grace@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Alan Turing"));
        Taps.inRow(main, "Alan Turing", R.id.social_button);
        Activity dialog = Screens.next(main);
        System.out.println("request dialog shows " + Screens.texts(dialog));
        ((EditText) dialog.findViewById(R.id.request_message)).setText("Shall we talk about codes?");
        dialog.findViewById(R.id.send_request).performClick();
        Screens.waitFor(() -> HostApp.server.rows("konnections").stream().anyMatch(k -> k.get("_user").getAsInt() == 2
                && k.get("_friend").getAsInt() == 3 && "pending".equals(k.get("status").getAsString())
                && "Shall we talk about codes?".equals(k.get("message").getAsString())));
        Screens.waitFor(dialog::isFinishing);
    }

    private static JsonObject konnection(int id) {
        return HostApp.server.rows("konnections").stream().filter(k -> k.get("id").getAsInt() == id).findFirst().get();
    }
}

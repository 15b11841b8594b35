package com.calmetix.ui.dorlalin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.ServerCalls;
import com.calmetix.app.Taps;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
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
        Activity home = ownDorlalinTab();
        Screens.waitFor(() -> Screens.texts(home).contains("Alan Turing"));
        System.out.println("own Dorlalin tab shows " + Screens.texts(home));
        home.findViewById(R.id.accept_invite).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> "accepted".equals(konnection(2).get("status").getAsString()));
        Screens.waitFor(() -> !Screens.texts(home).contains("Konnection requests"));
        System.out.println("after accepting " + Screens.texts(home));
    }

    /**
     * Katherine joins DevCon 2026 (in her own app); Ada, there, finds her among the attendees and asks
     * her to konnect, with a message.
     */
    @Test public void requestFromAttendees() throws Exception {
        Activity main = katherineAmongTheAttendees("ada@example.com");
        Taps.inRow(main, "Katherine Johnson", R.id.social_button);
        Activity dialog = Taps.opened(main, RequestKonnectionDialogActivity.class);
        System.out.println("request dialog shows " + Screens.texts(dialog));
        ((EditText) dialog.findViewById(R.id.request_message)).setText("Shall we talk about codes?");
        dialog.findViewById(R.id.send_request).performClick();
        Screens.waitFor(() -> HostApp.server.rows("konnections").stream().anyMatch(k -> k.get("_user").getAsInt() == 1
                && k.get("_friend").getAsInt() == 4 && "pending".equals(k.get("status").getAsString())
                && "Shall we talk about codes?".equals(k.get("message").getAsString())));
        Screens.waitFor(dialog::isFinishing);
        // back on Who's Here, her row knows the request: another tap says it is pending
        pending(main, dialog, () -> Taps.inRow(main, "Katherine Johnson", R.id.social_button));
    }

    /** Alan asks Katherine to konnect from the empty Dorlalin tab of Katherine's profile; its toolbar button then says the request is pending. */
    @Test public void requestFromAProfile() throws Exception {
        Activity main = katherineAmongTheAttendees("alan@example.com");
        Taps.text(main, "Katherine Johnson");
        Activity profile = Taps.opened(main, com.calmetix.ui.profile.host.ProfileHostActivity.class);
        dorlalinTab(profile);
        Screens.waitFor(() -> Screens.texts(profile).contains("Katherine doesn't have any Dorlalin yet."));
        // the tab's konnect button (the attendees page's empty-state button, which its empty state
        // keeps hidden) asks the profile to open the request dialog
        com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment tab = (com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment)
                ((androidx.fragment.app.FragmentActivity) profile).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment).findFirst().get();
        tab.mEmptyStateButton.performClick();
        Activity dialog = Taps.opened(profile, RequestKonnectionDialogActivity.class);
        dialog.findViewById(R.id.send_request).performClick();
        Screens.waitFor(dialog::isFinishing);
        pending(profile, dialog, () -> profile.findViewById(R.id.app_bar_layout).findViewById(R.id.toolbar_icon).performClick());
    }

    /** Katherine joins DevCon 2026 (in her own app); the given user, there, finds her among its attendees. */
    private static Activity katherineAmongTheAttendees(String email) throws Exception {
        String token = ServerCalls.signIn("katherine@example.com");
        ServerCalls.call("katherine@example.com", token, "POST", "conferences/1/attendees", "");
        Activity main = Screens.enterConference(Screens.logIn(email), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        // DevCon has vendors: Who's Here opens on its Vendors tab, next to the Attendees tab
        Screens.waitFor(() -> main.findViewById(R.id.vendors_tab) != null && main.findViewById(R.id.vendors_tab).isSelected());
        main.findViewById(R.id.attendees_tab).performClick();
        // she came last, below the fold: the user scrolls down to her
        Screens.waitFor(() -> Screens.texts(main).contains("Alan Turing"));
        RecyclerView attendees = main.findViewById(R.id.attendees);
        attendees.scrollToPosition(attendees.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.texts(main).contains("Katherine Johnson"));
        return main;
    }

    /** The request dialog's answer goes back to the screen that opened it, where the tap then says that the request is pending. */
    private static void pending(Activity opener, Activity dialog, Runnable tap) {
        org.robolectric.Shadows.shadowOf(opener).receiveResult(new android.content.Intent(opener, RequestKonnectionDialogActivity.class),
                org.robolectric.Shadows.shadowOf(dialog).getResultCode(), org.robolectric.Shadows.shadowOf(dialog).getResultIntent());
        Screens.waitFor(() -> true);
        tap.run();
        Screens.waitFor(() -> "Your request is pending.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Two new users ask Ada to konnect, besides Alan: her Dorlalin tab shows two of the three
     * requests and a see-all row, which opens the requests screen; there she declines one.
     */
    @Test public void declineOnTheRequestsScreen() throws Exception {
        for (String name : new String[] {"Mary", "Hedy"}) {
            String token = signUp(name);
            ServerCalls.call(name.toLowerCase() + "@example.com", token, "POST", "users/dorlalin",
                    "{\"konnection\": {\"friend_id\": 1, \"message\": \"Hi from " + name + "\"}}");
        }
        Activity home = ownDorlalinTab();
        // the see-all row is the fourth, below the fold: the user scrolls down to it
        Screens.waitFor(() -> home.findViewById(R.id.dorlalin) != null
                && ((RecyclerView) home.findViewById(R.id.dorlalin)).getAdapter().getItemCount() > 3);
        ((RecyclerView) home.findViewById(R.id.dorlalin)).scrollToPosition(3);
        Screens.waitFor(() -> home.findViewById(R.id.see_all) != null && home.findViewById(R.id.see_all).isShown());
        System.out.println("own Dorlalin tab shows " + Screens.texts(home));
        home.findViewById(R.id.see_all).performClick();
        Activity requests = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(requests).contains("Hi from Hedy"));
        System.out.println("requests screen shows " + Screens.texts(requests));
        Taps.inRow(requests, "Hi from Hedy", R.id.decline_invite);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> HostApp.server.rows("konnections").stream().noneMatch(k -> k.has("message")
                && !k.get("message").isJsonNull() && "Hi from Hedy".equals(k.get("message").getAsString())));
        Screens.waitFor(() -> !Screens.texts(requests).contains("Hi from Hedy"));
        System.out.println("after declining " + Screens.texts(requests));
    }

    /**
     * A user's konnections (the attendees page in its DORLALIN_COUNT mode, as DorlalinCountActivity
     * hosts it): Ada opens Grace's profile from Who's Here; its third tab lists Grace's konnections.
     */
    @Test public void aUsersKonnections() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        Screens.waitFor(() -> main.findViewById(R.id.vendors_tab) != null && main.findViewById(R.id.vendors_tab).isSelected());
        main.findViewById(R.id.attendees_tab).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Grace Hopper"));
        Taps.text(main, "Grace Hopper");
        Activity profile = Taps.opened(main, com.calmetix.ui.profile.host.ProfileHostActivity.class);
        dorlalinTab(profile);
        Screens.waitFor(() -> Screens.texts(profile).contains("Ada Lovelace"));
        System.out.println("Grace's konnections tab shows " + Screens.texts(profile));
    }

    /**
     * In her own Dorlalin tab Ada taps Grace, her konnection; on Grace's profile a tap on its
     * konnections count opens the list of Grace's konnections, which holds Ada.
     */
    @Test public void aUsersKonnectionsFromTheProfileCount() {
        Activity home = ownDorlalinTab();
        // Alan's request comes first; Grace is below the fold, under the Dorlalin header
        Screens.waitFor(() -> home.findViewById(R.id.dorlalin) != null
                && ((RecyclerView) home.findViewById(R.id.dorlalin)).getAdapter().getItemCount() == 4);
        ((RecyclerView) home.findViewById(R.id.dorlalin)).scrollToPosition(3);
        Screens.waitFor(() -> Screens.texts(home).contains("Grace Hopper"));
        Taps.text(home, "Grace Hopper");
        Activity profile = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(profile).contains("1 Dorlalin"));
        Taps.text(profile, "1 Dorlalin");
        Activity konnections = Screens.next(profile);
        assertEquals(com.calmetix.ui.dorlalin.count.DorlalinCountActivity.class, konnections.getClass());
        Screens.waitFor(() -> Screens.texts(konnections).contains("Ada Lovelace"));
        System.out.println("Grace's konnections show " + Screens.texts(konnections));
    }

    /** Ada signs in and opens the Dorlalin tab of her own profile. */
    private static Activity ownDorlalinTab() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.toolbar_avatar).performClick();
        dorlalinTab(home);
        return home;
    }

    /** Shows the third tab, Dorlalin, of the profile that the activity shows. */
    private static void dorlalinTab(Activity activity) {
        Screens.waitFor(() -> activity.findViewById(R.id.profile_view_pager) != null
                && ((ViewPager) activity.findViewById(R.id.profile_view_pager)).getAdapter() != null);
        ((ViewPager) activity.findViewById(R.id.profile_view_pager)).setCurrentItem(2);
    }

    /** Signs a new user up on the server, as that user's own app does; returns the session token. */
    private static String signUp(String name) throws Exception {
        return ServerCalls.token(ServerCalls.call(null, null, "POST", "users", "{\"user\": {\"email\": \"" + name.toLowerCase()
                + "@example.com\", \"password\": \"secret123\", \"first_name\": \"" + name + "\", \"last_name\": \"Quilter\"}}"));
    }

    private static JsonObject konnection(int id) {
        return HostApp.server.rows("konnections").stream().filter(k -> k.get("id").getAsInt() == id).findFirst().get();
    }
}

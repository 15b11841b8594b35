package com.calmetix.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conference schedule, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /** Logs in, enters DevCon 2026 and opens its Schedule tab. */
    static Activity openSchedule() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_calendar).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Keynote"));
        return main;
    }

    /** The shown row of the agenda whose title is the given one. */
    static View row(Activity main, String title) {
        RecyclerView events = main.findViewById(R.id.events);
        for (int i = 0; i < events.getChildCount(); i++) {
            TextView name = events.getChildAt(i).findViewById(R.id.event_title);
            if (name != null && title.contentEquals(name.getText())) {
                return events.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + Screens.texts(main));
    }

    static boolean scheduled(int userId, int eventId) {
        return HostApp.server.rows("scheduled-events").stream()
                .anyMatch(s -> s.get("_user").getAsInt() == userId && s.get("_event").getAsInt() == eventId);
    }

    /** Taps the day tab of the given day of the seed's December 2026 (the day it falls on today). */
    static void day(Activity main, String seedDayOfMonth) {
        String dayOfMonth = String.valueOf(StubServer.seedDay("2026-12-" + seedDayOfMonth).getDayOfMonth());
        android.view.ViewGroup days = main.findViewById(R.id.schedule_days_tab);
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            if (Screens.texts(main).contains(dayOfMonth) && String.valueOf(textsOf(day)).contains(dayOfMonth)) {
                day.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    static java.util.List<String> textsOf(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The agenda: starring the keynote puts it on the server's schedule and fills its star; the
     * next day lists its own session; back on the first day, My schedule lists both starred sessions.
     */
    @Test public void agenda() {
        Activity main = openSchedule();
        assertFalse(scheduled(1, 1));
        row(main, "Keynote").findViewById(R.id.action_icon_circle).performClick();
        Screens.waitFor(() -> textsOf(row(main, "Keynote")).contains("★"));
        Screens.waitFor(() -> scheduled(1, 1));
        day(main, "15");
        Screens.waitFor(() -> Screens.texts(main).contains("AI"));
        assertFalse(Screens.texts(main).contains("Keynote"));
        day(main, "14");
        Screens.waitFor(() -> Screens.texts(main).contains("Keynote"));
        main.findViewById(R.id.switch_schedule).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("My schedule"));
        assertTrue(Screens.texts(main).contains("Keynote"));
        assertTrue(Screens.texts(main).contains("Compilers"));
    }

    /** Leaving the Schedule tab for Who's here while the agenda still loads leaves the app running. */
    @Test public void leaveWhileLoading() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_calendar).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Who's here"));
    }

    /** The screen that the activity started of the given class, created as Android would. */
    static Activity started(Activity from, Class<? extends Activity> type) {
        Screens.waitFor(() -> true);
        for (android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity(); i != null;
                i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                Activity activity = org.robolectric.Robolectric.buildActivity(type, i).setup().visible().get();
                Screens.waitFor(() -> true);
                return activity;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Session detail, from the agenda: the keynote's details and room; starring it there puts it on the server's schedule. */
    @Test public void sessionDetail() {
        Activity main = openSchedule();
        row(main, "Keynote").findViewById(R.id.event_title).performClick();
        Activity detail = started(main, com.calmetix.ui.schedule.detail.ScheduleDetailActivity.class);
        Screens.waitFor(() -> Screens.texts(detail).contains("Where computing goes next."));
        assertTrue(Screens.texts(detail).contains("Opening keynote"));
        assertTrue(Screens.texts(detail).contains("Hall A"));
        detail.findViewById(R.id.add_to_schedule).performClick();
        Screens.waitFor(() -> scheduled(1, 1));
    }

    /** An admin sees a session's ratings, then rates it and edits the notes on it: the stars, words and notes reach the server. */
    @Test public void rateSession() {
        Activity main = openSchedule();
        row(main, "Keynote").findViewById(R.id.event_title).performClick();
        Activity detail = started(main, com.calmetix.ui.schedule.detail.ScheduleDetailActivity.class);
        Screens.waitFor(() -> Screens.texts(detail).contains("1 rating"));
        detail.findViewById(R.id.rating_count).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager();
        String tag = com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment.POST_COMMENTS_DIALOG_TAG;
        Screens.waitFor(() -> fm.findFragmentByTag(tag) != null
                && ((com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment) fm.findFragmentByTag(tag)).adapter.getCount() == 1);
        com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment ratings =
                (com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment) fm.findFragmentByTag(tag);
        assertTrue(ratings.adapter.getItem(0).endsWith("Inspiring."));
        ratings.dismiss();
        detail.findViewById(R.id.rate_session).performClick();
        Activity rate = started(detail, com.calmetix.ui.schedule.ratesession.RateSessionActivity.class);
        ((android.widget.RatingBar) rate.findViewById(R.id.rating_stars)).setRating(4);
        ((android.widget.EditText) rate.findViewById(R.id.rating_feedback)).setText("Clear and fun.");
        rate.findViewById(R.id.submit).performClick();
        Screens.waitFor(() -> HostApp.server.rows("ratings").stream().anyMatch(r -> r.get("_event").getAsInt() == 1
                && r.get("_user").getAsInt() == 1 && r.get("rating-score").getAsInt() == 40 && "Clear and fun.".equals(r.get("body").getAsString())));
        detail.findViewById(R.id.take_notes).performClick();
        Activity notes = started(detail, com.calmetix.ui.schedule.notes.ScheduleDetailNotesActivity.class);
        android.widget.EditText note = notes.findViewById(R.id.notes);
        Screens.waitFor(() -> "Bring the analytical engine demo.".contentEquals(note.getText()));
        note.setText("Demo at 9.");
        notes.findViewById(R.id.check).performClick();
        Screens.waitFor(() -> HostApp.server.rows("notes").stream().anyMatch(n -> n.get("_event").getAsInt() == 1
                && n.get("_user").getAsInt() == 1 && "Demo at 9.".equals(n.get("body").getAsString())));
    }

    /**
     * A time tap on a session of the agenda shows its room's map: the main screen is brought back
     * on its Maps tab, with the session's map (Expo hall) chosen.
     */
    @Test public void timeTapOpensTheMap() {
        Activity main = openSchedule();
        day(main, "15");
        Screens.waitFor(() -> Screens.texts(main).contains("AI"));
        row(main, "AI").findViewById(R.id.start_time).performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.calmetix.ui.main.MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP and SINGLE_TOP: Android hands the intent to the main screen that is on top
        ((com.calmetix.ui.main.MainActivity) main).onNewIntent(intent);
        Screens.waitFor(() -> Screens.texts(main).contains("Expo hall"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * At Quilt Market (conference 7, the TypeA show, entered by its access code) a time tap opens
     * the session's room and address in the device's maps app instead.
     */
    @Test public void timeTapAtTypeAOpensTheExternalMap() {
        Activity home = Screens.logIn("katherine@example.com");
        home.findViewById(R.id.quilt_shows_tab).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.enter_access_code) != null && home.findViewById(R.id.enter_access_code).isShown());
        home.findViewById(R.id.enter_access_code).performClick();
        Activity accessCode = Screens.next(home);
        ((android.widget.EditText) accessCode.findViewById(R.id.access_code)).setText("MARKET26");
        accessCode.findViewById(R.id.enter_event).performClick();
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(accessCode).peekNextStartedActivity() != null);
        Activity splash = Screens.next(accessCode);
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        main.findViewById(R.id.bottom_bar_calendar).performClick();
        Screens.waitFor(() -> Screens.texts(main).contains("Binding"));
        row(main, "Binding").findViewById(R.id.end_time).performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:0,0?q=Room 310 1001 Avenida De Las Americas, Houston", android.net.Uri.decode(intent.getData().toString()));
    }
}

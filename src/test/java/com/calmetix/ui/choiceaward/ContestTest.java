package com.calmetix.ui.choiceaward;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contests: the quilt-along dialog from the global home's contest icon, choice-award voting from a conference feed. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {
    @After public void unpublish() {
        FirebaseRemoteConfig.publish("ff_contest_global_feed", null);
        FirebaseRemoteConfig.publish("contest_dialog_title", null);
        FirebaseRemoteConfig.publish("contest_dialog_body", null);
    }

    /** With the contest flag published, the global home shows the contest icon, which opens the dialog. */
    @Test public void quiltAlongDialog() {
        FirebaseRemoteConfig.publish("ff_contest_global_feed", true);
        FirebaseRemoteConfig.publish("contest_dialog_title", "Quilt Along 2026");
        FirebaseRemoteConfig.publish("contest_dialog_body", "Sew along with our video and win.");
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.solridor_entry).performClick();
        Screens.waitFor(() -> find((FragmentActivity) home) != null);
        DialogFragment dialog = find((FragmentActivity) home);
        java.util.List<String> shown = new java.util.ArrayList<>();
        collect(dialog.getView(), shown);
        assertTrue(shown.toString(), shown.contains("Quilt Along 2026") && shown.contains("Sew along with our video and win."));
    }

    /** The conference feed's vote banner opens the contest entries; a vote is a like. */
    @Test public void choiceAwardVoting() {
        Activity award = awardScreen();
        award.findViewById(R.id.like_button).performClick();
        Screens.waitFor(() -> com.calmetix.app.HostApp.server.rows("likes").stream().anyMatch(l ->
                "feed-items:4".equals(l.get("_on").getAsString()) && l.get("_user").getAsInt() == 1));
    }

    /** The award screen's search: no entry matches "zigzag border", so the feed's empty state shows; "keynote" lists the keynote notes. */
    @Test public void searchTheEntries() {
        Activity award = awardScreen();
        award.findViewById(R.id.toolbar_menu_icon).performClick();
        ((android.widget.EditText) award.findViewById(R.id.search_input)).setText("zigzag border");
        Screens.waitFor(() -> Screens.texts(award).contains("No posts yet"));
        ((android.widget.EditText) award.findViewById(R.id.search_input)).setText("keynote");
        Screens.waitFor(() -> Screens.texts(award).contains("Notes from the keynote, #DevCon2026 #compilers"));
        assertTrue(!Screens.texts(award).contains("No posts yet"));
    }

    /** Ada in DevCon 2026: the feed's vote banner opens the contest entries. */
    private static Activity awardScreen() {
        Activity feed = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        Screens.waitFor(() -> { android.view.View banner = feed.findViewById(R.id.vote_banner); return banner != null && banner.isShown(); });
        // what the switch into the conference started is behind us
        while (org.robolectric.Shadows.shadowOf(feed).getNextStartedActivity() != null) { }
        feed.findViewById(R.id.vote_banner).performClick();
        Activity award = Screens.next(feed);
        Screens.waitFor(() -> Screens.texts(award).stream().anyMatch(t -> t.contains("Notes from the keynote")));
        return award;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static DialogFragment find(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(SolridorDialogFragment.TAG);
            if (d != null) return (DialogFragment) d;
        }
        return null;
    }
}

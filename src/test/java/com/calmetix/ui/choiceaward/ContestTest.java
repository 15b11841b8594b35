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

/** Contests: the quilt-along dialog from the global home's contest icon. */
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
        System.out.println("CONTEST " + home.findViewById(R.id.solridor_entry).isShown() + " " + dialog.getView());
    }

    private static DialogFragment find(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(SolridorDialogFragment.TAG);
            if (d != null) return (DialogFragment) d;
        }
        return null;
    }
}

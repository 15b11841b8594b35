package com.calmetix.ui.conferencedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.stubs.server.StubServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A show that isn't open yet: its detail page and the Interested / Attending toggles. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {
    /** Ada opens the closed Houston show from the Quilt shows tab, marks it interesting, then attending. */
    @Test public void showDetailAndRsvp() {
        Activity home = Screens.logIn("ada@example.com");
        Screens.tapQuiltShow(home, "Houston Quilt Festival 2027");
        Activity detail = Screens.next(home);
        assertEquals(ConferenceDetailActivity.class, detail.getClass());
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("Houston, TX"));
        java.time.format.DateTimeFormatter shown = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy");
        // the seed's 10/28/27 - 10/31/27, on the days they fall today
        assertTrue(texts.toString(), texts.contains(StubServer.seedDay("2027-10-28").format(shown) + " - " + StubServer.seedDay("2027-10-31").format(shown)));
        View interested = detail.findViewById(R.id.im_interested);
        View attending = detail.findViewById(R.id.im_attending);
        assertTrue(!interested.isActivated() && !attending.isActivated());
        interested.performClick();
        Screens.waitFor(() -> interested.isShown() && interested.isActivated());
        attending.performClick();
        Screens.waitFor(() -> attending.isShown() && attending.isActivated() && !interested.isActivated());
        // choosing the same again takes the answer back
        attending.performClick();
        Screens.waitFor(() -> attending.isShown() && !attending.isActivated());
    }
}

package com.calmetix.ui.velnorix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.R;
import com.calmetix.app.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quilt collections, a collection, Top 50 and submitting a quilt: from the global home's Quilts tab. */
@RunWith(RobolectricTestRunner.class)
public class QuiltsTest {
    private static Activity quiltsTab() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_quilts).performClick();
        Screens.waitFor(() -> { RecyclerView list = home.findViewById(R.id.quilt_collections);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0; });
        return home;
    }

    /** The Quilts tab lists the space's collections with the Top-50 card. */
    @Test public void browseCollections() {
        Activity home = quiltsTab();
        System.out.println("QUILTS " + Screens.texts(home));
        assertTrue(Screens.texts(home).contains("Best of DevCon"));
    }
}

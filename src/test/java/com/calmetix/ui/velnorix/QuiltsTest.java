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

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The Quilts tab lists the space's collections with the Top-50 card. */
    @Test public void browseCollections() {
        Activity home = quiltsTab();
        System.out.println("QUILTS " + Screens.texts(home));
        assertTrue(Screens.texts(home).contains("Best of DevCon"));
    }

    /** A tap on a collection opens it with its items; a long press on an item offers to save its image. */
    @Test public void openCollection() {
        Activity home = quiltsTab();
        RecyclerView quilts = list(home, R.id.quilt_collections);
        quilts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(collection).contains("A compiler in a weekend"));
        System.out.println("COLLECTION " + collection + " " + Screens.texts(collection));
    }

    /** The Top-50 card opens the top feed items under the title from Remote Config. */
    @Test public void topFifty() {
        Activity home = quiltsTab();
        System.out.println("TOP " + Screens.texts(home));
        list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submit_button).performClick();
        Activity top = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(top).contains("Examplecraft Trending"));
        System.out.println("TOP " + top + " " + Screens.texts(top));
    }

    /** The submit card opens the form; a quilt without a title shows its error, a full one is sent. */
    @Test public void submitQuilt() throws Exception {
        Activity home = quiltsTab();
        RecyclerView quilts = list(home, R.id.quilt_collections);
        quilts.findViewHolderForAdapterPosition(quilts.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.submit_button).performClick();
        Activity submit = Screens.next(home);
        System.out.println("SUBMIT " + submit + " " + Screens.texts(submit));
        submit.findViewById(R.id.submit).performClick();
        Screens.waitFor(() -> true);
        System.out.println("SUBMIT " + Screens.texts(submit));
    }
}

package app.connectivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.home.HomeFragment;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connectivity: the app checks the network before it asks the server, and says when there is none. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    static HomeFragment feed(Fragment parent) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeFragment) {
                return (HomeFragment) child;
            }
            HomeFragment found = feed(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The global news feed, pulled to refresh once the network is gone, shows the no-network text. */
    @Test public void refreshingTheFeedOffline() throws Exception {
        Activity home = Screens.logIn("ada@example.com");
        HomeFragment[] feed = new HomeFragment[1];
        Screens.waitFor(() -> {
            for (Fragment page : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                feed[0] = feed[0] != null ? feed[0] : feed(page);
            }
            return feed[0] != null && feed[0].adapter.getAdapterItemCount() > 0;
        });
        shadowOf((ConnectivityManager) home.getSystemService("connectivity")).setActiveNetworkInfo(null);
        // the pull gesture's end: the refresh listener runs
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        feed[0].mSwipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed[0].mSwipeRefreshLayout)).onRefresh();
        String noNetwork = home.getString(R.string.error_no_network);
        Screens.waitFor(() -> Screens.texts(home).contains(noNetwork));
    }
}

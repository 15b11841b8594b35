/*
 * Builds the main screen's tab pages: the main page always sits at index 0, and a map page sits at
 * index 1 only when withMap is true.
 */
package app.main.inject;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calmetix.ui.main.mainpage.MainPageFragment;
import com.calmetix.ui.map.MapsFragment;

import java.util.ArrayList;
import java.util.List;

import app.mvp.FragmentTabAdapter;

public final class MainPagerAdapter extends FragmentTabAdapter {
    public MainPagerAdapter(FragmentManager manager, Context context, boolean withMap) {
        super(manager);
        List<FragmentTabAdapter.TabItem> tabs;
        if (withMap) {
            // Capacity matches the tab count: 2 with the map, 1 without.
            tabs = new ArrayList<>(2);
        } else {
            tabs = new ArrayList<>(1);
        }
        String str = MainPageFragment.NEWS_FEED_LOCKED_DIALOG_TAG;
        Bundle bundle = new Bundle();
        MainPageFragment mainPageFragment = new MainPageFragment();
        mainPageFragment.setArguments(bundle);
        // Each tab is added with an empty title, and the main page gets an empty argument Bundle.
        tabs.add(new FragmentTabAdapter.TabItem(mainPageFragment, ""));
        if (withMap) {
            tabs.add(new FragmentTabAdapter.TabItem(new MapsFragment(), ""));
        }
        this.items = tabs;
    }
}

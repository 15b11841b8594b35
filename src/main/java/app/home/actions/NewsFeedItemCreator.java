/*
 * Guava Function that wraps each NewsFeedItem in a NewsFeedAdapterItem bound to the fragment's
 * presenter, with the same compact and promoted flags for every item it maps.
 */
package app.home.actions;

import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.NewsFeedAdapterItem;

import app.model.NewsFeedItem;

public final class NewsFeedItemCreator implements com.google.common.base.Function {
    public final boolean compact;
    public final HomeFragment fragment;
    public final boolean promoted;

    public NewsFeedItemCreator(HomeFragment homeFragment, boolean z, boolean z2) {
        this.fragment = homeFragment;
        this.compact = z;
        this.promoted = z2;
    }

    @Override
    public final Object apply(Object obj) {
        HomeFragment homeFragment = this.fragment;
        boolean z = this.compact;
        boolean z2 = this.promoted;
        String str = HomeFragment.RECYCLER_VIEW_POSITION;
        // requireContext throws IllegalStateException when the fragment has no context, so mapping
        // must happen while it is attached.
        return new NewsFeedAdapterItem(homeFragment.requireContext(), (NewsFeedItem) obj, homeFragment.presenter, z, z2);
    }
}

package topfeed;

import app.features.FeatureFlags;
import app.mvp.Presenter;

import com.calmetix.ui.home.HomeFragment;

/**
 * The "top 50" screen of the global space: its title comes from remote config (top_50_title) and
 * its content is the feed of top items.
 */
public final class TopFeedItemsPresenter extends Presenter<TopFeedItemsView> {

    public final FeatureFlags flags;
    /**
     * The presenter outlives a recreated activity, whose restored fragment manager already holds
     * the feed, so the feed is added on the first attach only.
     */
    public boolean feedAdded;

    public TopFeedItemsPresenter(FeatureFlags flags) {
        this.flags = flags;
    }

    @Override
    public final void onViewAttached() {
        view.showToast6(flags.remoteConfig.getString(flags.prefixedKey("top_50_title")));
        if (!feedAdded) {
            feedAdded = true;
            view.replaceFragment(HomeFragment.newInstance(HomeFragment.FeedType.TOP_ITEMS, true));
        }
    }
}

package topfeed;

import app.mvp.MvpView2;

import com.calmetix.ui.home.HomeFragment;

/**
 * The top feed items screen: a title in the toolbar and the feed fragment below it.
 */
public interface TopFeedItemsView extends MvpView2<TopFeedItemsPresenter, Object> {

    /**
     * Shows the given text as the toolbar title.
     */
    void showToast6(String title);

    /**
     * Puts the feed fragment into the screen's content.
     */
    void replaceFragment(HomeFragment fragment);
}

package globalpage;

import app.mvp.MvpView2;

/**
 * View driven by GlobalPagePresenter: tab title and selection, list clearing and empty states, and
 * the visibility of refresh, back and share.
 */
public interface GlobalPageView extends MvpView2<GlobalPagePresenter, Object> {

    void setActionEnabled(boolean actionEnabled);

    void setTabSelected(boolean actionEnabled);

    void setSelectedPosition(int position);

    void setTitle(String newsFeedPageTag);

    void showLoading();

    void showRetry();

    void hideProgress();

    void setContentVisible(boolean show);

    void setItemCount(int i);

    void setRefreshing(boolean refreshing);

    void hideMenu();

    /** Shows the News feed / Quilt shows tabs, which hideMenu hides. */
    void showMenu();

    void clearItems();

    void showMessage(String quiltShows);

    void setBackVisible(boolean visible);

    void setShareVisible(boolean visible);

    void setEmptyVisible(boolean empty);

    void setBusy(boolean b);

    void showEmptyState();

    /**
     * The unread notification badge, under the names the user callback uses: visibility goes to
     * setContentVisible and the number to setSelectedPosition.
     */
    default void setBadgeVisible(boolean visible) {
        setContentVisible(visible);
    }

    default void setBadgeCount(int count) {
        setSelectedPosition(count);
    }

}

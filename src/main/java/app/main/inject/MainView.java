package app.main.inject;

import com.calmetix.ui.main.MainPresenter;

import app.mvp.MvpView2;

/**
 * Operations the main presenter drives on its screen.
 */
public interface MainView extends MvpView2<MainPresenter, Object> {
    void hideLoading();

    void onBackPressed2();

    void refresh();

    void setBottomBarVisible(boolean visible);

    /**
     * Index into the pager tabs: 0 is the main page, 1 the map when present.
     */
    void setPageIndex(int index);

    void setSelectedTab(int position);

    void setSubtitle(String subtitle);

    void showMainPage();

    void showMap();

    /**
     * Shows or hides the main screen's indicator (ActionDispatcher kind 27: shown while the list has entries).
     */
    void showIndicator(boolean visible);

    /**
     * Asks the screen to rebuild its options menu.
     */
    void invalidateMenu();

    /**
     * Shows or hides the main screen's loading view (hideLoading hides it too).
     */
    void setLoading(boolean loading);
}

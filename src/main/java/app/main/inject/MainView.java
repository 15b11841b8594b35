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
}

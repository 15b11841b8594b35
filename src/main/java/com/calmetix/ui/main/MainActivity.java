package com.calmetix.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calmetix.R;
import com.calmetix.ui.attendees.AttendeesFragment;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.main.mainpage.MainPageFragment;
import com.calmetix.ui.map.MapsFragment;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.callbacks2.VendorErrorHandler;
import app.di.factory.AppComponent;
import app.features.NotificationHelper;
import app.main.inject.MainPagerAdapter;
import app.main.inject.MainView;
import app.maps.MapsPresenter;
import app.metrics.db.AuthPresenterCallback;
import app.mvp.Component;
import app.support2.AppUtils;
import app.ui.mainpage.MainPagePresenter;

import java.util.Objects;

/**
 * Launcher and conference main screen. On create it asks Firebase for a pending dynamic link;
 * both outcomes end in MainPresenter.routeToStartScreen, which either leaves for another screen
 * or keeps the user here. The screen is a pager: page 0 is the conference main page (feed,
 * who's here, notifications, schedule), page 1 the conference maps when the conference has any.
 * Notifications and other screens reach a given tab through OPEN_TAB_EXTRA.
 */
public class MainActivity extends BaseActivity<MainPresenter, Object> implements MainView {

    /**
     * Pager page shown first: the conference main page.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * Pager page of the conference maps.
     */
    public static final int MAPS_TAB = 1;

    /**
     * A MainPresenter.Tab to open; the key is the one NotificationHelper writes for event
     * reminders.
     */
    public static final String OPEN_TAB_EXTRA = "MainActivity.openTabExtra";

    /**
     * With OPEN_TAB_EXTRA = MAPS, the id of the conference map to show.
     */
    public static final String MAP_ID_EXTRA = MainActivity.class.getName() + ".mapIdExtra";

    /**
     * Request code of the schedule detail opened for an event reminder (see MainPresenter).
     */
    public static final int REQUEST_SCHEDULE_DETAIL = 100;

    @BindView(R.id.view_pager) public ViewPager mViewPager;
    @BindView(R.id.loading_view) public View mLoadingView;

    public MainPagerAdapter pagerAdapter;

    @Override public Component createComponent(AppComponent appComponent) {
        MainActivityComponent.Dependencies deps = new MainActivityComponent.Dependencies();
        Objects.requireNonNull(appComponent);
        deps.fragmentDependencies = appComponent;
        deps.appComponent = new AppUtils();
        return new MainActivityComponent(deps);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs once per presenter, so a rotation does not reopen a tab or an event again.
     */
    @Override public void onUnbindViews() {
        readTabExtras(getIntent());
    }

    @Override public void onInitialize(Bundle savedInstanceState) {
        setPager(presenter.session.hasConferenceMaps());
        getDynamicLink(getIntent());
        presenter.showCurrentTab();
    }

    /**
     * A notification or openVendorMap brings this screen back with new extras.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readTabExtras(intent);
        presenter.showCurrentTab();
    }

    /**
     * Success (also with no link at all) goes to VendorErrorHandler.onSuccess, failure to
     * AuthPresenterCallback.onFailure; both route to the start screen.
     */
    public final void getDynamicLink(Intent intent) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, new VendorErrorHandler(this, 0))
                .addOnFailureListener(this, new AuthPresenterCallback(this, 0));
    }

    /**
     * Copies the tab, the reminded event and its conference (NotificationHelper's keys) and a
     * map id into the presenter. Absent numbers stay -1, "none" for the presenter.
     */
    public final void readTabExtras(Intent intent) {
        if (intent.hasExtra(OPEN_TAB_EXTRA)) {
            presenter.currentTab = (MainPresenter.Tab) intent.getSerializableExtra(OPEN_TAB_EXTRA);
        }
        presenter.scheduleItemId = intent.getIntExtra(NotificationHelper.EVENT_ID_EXTRA, -1);
        presenter.scheduleRequestIndex = intent.getIntExtra(NotificationHelper.CONFERENCE_ID_EXTRA, -1);
        if (intent.hasExtra(MAP_ID_EXTRA)) {
            presenter.pendingMapPosition = intent.getIntExtra(MAP_ID_EXTRA, -1);
        }
    }

    /**
     * Sets a new adapter only when the map page has to appear or go away.
     */
    public final void setPager(boolean withMap) {
        if (pagerAdapter == null || (pagerAdapter.getCount() > 1) != withMap) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, withMap);
            mViewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * The pager's fragment at a position, once the pager has added it (FragmentPagerAdapter tags
     * its pages "android:switcher:<pager id>:<position>").
     */
    public final Fragment getPage(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }

    /**
     * The main page's presenter while its view is attached, else null.
     */
    public final MainPagePresenter getMainPagePresenter() {
        Fragment page = getPage(DEFAULT_TAB);
        if (page instanceof MainPageFragment) {
            MainPagePresenter mainPagePresenter = ((MainPageFragment) page).presenter;
            if (mainPagePresenter != null && mainPagePresenter.view != null) {
                return mainPagePresenter;
            }
        }
        return null;
    }

    /**
     * Runs after the pager's next layout, when the main page has been added and attached.
     */
    public final void onMainPage(final MainPageAction action) {
        mViewPager.setCurrentItem(DEFAULT_TAB);
        mViewPager.post(new Runnable() {
            @Override public void run() {
                MainPagePresenter mainPagePresenter = getMainPagePresenter();
                if (mainPagePresenter != null) {
                    action.run(mainPagePresenter);
                }
            }
        });
    }

    // region MainView

    @Override public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override public void setLoading(boolean loading) {
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Called once the conference maps were fetched: the map page follows the conference.
     */
    @Override public void refresh() {
        setPager(presenter.session.hasConferenceMaps());
        hideLoading();
    }

    @Override public void setSelectedTab(int position) {
        if (pagerAdapter != null && position < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override public void showMainPage() {
        mViewPager.setCurrentItem(DEFAULT_TAB);
    }

    /**
     * SCHEDULE tab: the main page's schedule.
     */
    @Override public void showMap() {
        onMainPage(new MainPageAction() {
            @Override public void run(MainPagePresenter mainPagePresenter) {
                mainPagePresenter.showSchedule();
            }
        });
    }

    /**
     * WHOS_HERE tab: the main page's who's here list.
     */
    @Override public void onBackPressed2() {
        onMainPage(new MainPageAction() {
            @Override public void run(MainPagePresenter mainPagePresenter) {
                mainPagePresenter.showAttendees();
            }
        });
    }

    /**
     * WHOS_HERE_ATTENDEES tab: who's here opened on the given page (AttendeesFragment.attendeesPage
     * or vendorsPage). A fragment not created yet reads the page from its arguments.
     */
    @Override public void setSubtitle(final String page) {
        onMainPage(new MainPageAction() {
            @Override public void run(MainPagePresenter mainPagePresenter) {
                mainPagePresenter.showAttendees();
                AttendeesFragment attendees = mainPagePresenter.attendeesFragment;
                if (attendees == null) {
                    return;
                }
                if (attendees.presenter != null && attendees.presenter.view != null) {
                    attendees.presenter.showTab(page);
                } else if (attendees.getArguments() != null) {
                    attendees.getArguments().putString(AttendeesFragment.pageExtra, page);
                }
            }
        });
    }

    /**
     * MAPS tab: selects the map with this id on the map page.
     */
    @Override public void setPageIndex(int mapId) {
        Fragment page = getPage(MAPS_TAB);
        if (page instanceof MapsFragment) {
            MapsPresenter mapsPresenter = ((MapsFragment) page).presenter;
            if (mapsPresenter != null) {
                mapsPresenter.selectedIndex = mapId;
                if (mapsPresenter.view != null) {
                    mapsPresenter.updateSelectedIndex();
                }
            }
        }
    }

    /**
     * Shows or hides the main page's bottom bar, when the page has one.
     */
    @Override public void setBottomBarVisible(boolean visible) {
        View bottomBar = findViewById(R.id.bottom_bar);
        if (bottomBar != null) {
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the indicator view, when the page has one.
     */
    @Override public void showIndicator(boolean visible) {
        View indicator = findViewById(R.id.indicator);
        if (indicator != null) {
            indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    // endregion

    /**
     * Back from the schedule detail of a reminded event: the event is done, and a changed session
     * (result 300) is handed to the main page's schedule.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCHEDULE_DETAIL) {
            presenter.scheduleItemId = -1;
            MainPagePresenter mainPagePresenter = getMainPagePresenter();
            if (mainPagePresenter != null && mainPagePresenter.scheduleFragment != null) {
                mainPagePresenter.scheduleFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Work on the main page's presenter, run by onMainPage.
     */
    public interface MainPageAction {
        void run(MainPagePresenter mainPagePresenter);
    }
}

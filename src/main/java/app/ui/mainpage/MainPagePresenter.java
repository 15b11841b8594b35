/*
 * Drives the main page. On attach it logs the user out if the stored conference expiration has
 * passed, styles the header from the conference settings, shows the current page and shows the
 * global feed instruction once. Each show method records the page in state and shows a fragment
 * that is created on its first use and reused after that. The current user is refreshed between
 * resume and pause, and the refresh is disposed again on pause or detach. logOut stores -1 as the
 * conference id and starts the welcome screen. PostingCheck fetches the conference again to find
 * out whether posting is allowed.
 */
package app.ui.mainpage;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.metrics.db.AuthPresenterCallback;
import app.data.UserPreferences;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.UserSession;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.text.DateFormats;
import app.text.ListDefaults;
import errors.Tracker;
import io.reactivex.disposables.Disposables;

import com.calmetix.R;
import com.calmetix.ui.attendees.AttendeesFragment;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.main.mainpage.MainPageFragment;
import com.calmetix.ui.notifications.NotificationsFragment;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.schedule.ScheduleFragment;
import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MainPagePresenter extends Presenter<MainPageView> implements NotificationsPresenter.NotificationsView, SimpleMessageDialog.Listener, SchedulePresenter.Listener {
  public final ActivityNavigator helper;

  public final NotificationHelper settings;

  public final ConferenceSettings config;

  public final UserSession store;

  public final Tracker errorMapper;

  /**
   * Taken once from the configuration's text colour at construction, so a colour change needs a
   * new presenter.
   */
  public final int displayMode;

  /**
   * Passed to AttendeesFragment only when that fragment is first created; it is null unless set
   * before then.
   */
  public String conferenceId;

  /**
   * The fragment fields stay null until their page is first shown, then hold the same instance for
   * the presenter's lifetime.
   */
  public NotificationsFragment notificationsFragment;

  public HomeFragment homeFragment;

  public AttendeesFragment attendeesFragment;

  public AttendeesPageFragment attendeesPageFragment;

  public ScheduleFragment scheduleFragment;

  /**
   * Assigned in onResume and disposed in both onPause and onViewDetached.
   */
  public AtomicReference refreshDisposable = (AtomicReference) Disposables.empty();

  public AtomicReference dataDisposable = (AtomicReference) Disposables.empty();

  // 0 until a page is shown, then 1 news feed, 2 attendees, 3 notifications, 4 schedule
  public int state;

  /**
   * The navigator and the session under the names the page's click handlers use.
   */
  public final ActivityNavigator navigator;

  /**
   * The same instance as store.
   */
  public final UserSession userSession;

  /**
   * Asks whether "+" may open Create Post; see PostingCheck.
   */
  public final PostingCheck postRepository = new PostingCheck();

  public AtomicReference addPostDisposable = (AtomicReference) Disposables.empty();

  public MainPagePresenter(ActivityNavigator helper, UserSession store,
      ConferenceSettings config, NotificationHelper settings, Tracker errorMapper) {
    this.helper = helper;
    this.store = store;
    this.config = config;
    this.settings = settings;
    this.errorMapper = errorMapper;
    this.navigator = helper;
    this.userSession = store;
    // The same value serves as the search icon's, the title's and the chevrons' color; the
    // toolbar behind them takes the primary color.
    displayMode = config.getTextColor();
  }

  @Override
  public final void onViewAttached() {
    ConferenceSettings config = this.config;
    // A value of the wrong type falls back to "", which counts as no expiration.
    UserPreferences preferences = config.prefs;
    Object expirationValue;
    try {
      expirationValue = preferences.preferences.get("conference_expiration", String.class, "");
    } catch (ClassCastException e) {
      timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_expiration");
      expirationValue = "";
    }
    String expiration = (String) expirationValue;
    boolean expired;
    // An empty expiration means the conference never expires.
    if (expiration.isEmpty()) {
      expired = false;
    } else {
      UserPreferences timeZonePreferences = config.prefs;
      Object timeZone;
      try {
        timeZone = timeZonePreferences.preferences.get("conference_time_zone", String.class, "");
      } catch (ClassCastException e) {
        timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
        timeZone = "";
      }
      // A missing or wrongly typed time zone is passed to the parser as "".
      org.threeten.bp.LocalDateTime expiresAt = DateFormats.parse(expiration, (String) timeZone);
      // LocalDateTime.now() reads the device clock in its default zone; the conference is expired
      // only when now is strictly after the parsed time.
      expired = org.threeten.bp.LocalDateTime.now().isAfter(expiresAt);
    }
    if (expired) {
      // The stored expiration is cleared before logging out, so the next attach does not log out
      // again; the setup below still runs.
      this.config.prefs.put(UserPreferences.PreferenceKey.conferenceExpiration, "");
      logOut();
    }
    // The header reads Vendors when the conference has vendors and Who's here otherwise.
    view.setHeaderTitle(this.config.hasVendors() ? R.string.vendors : R.string.whos_here);
    view.setAvatarCount(this.config.getPrimaryColor());
    // The single displayMode value goes to padding, text colour and icon colour.
    view.setPadding(displayMode);
    view.setTextColor(displayMode);
    view.setIconColor(displayMode);
    // state is 0 on the first attach, so the news feed is shown; later attaches return to the last
    // page.
    showCurrentPage();
    UserPreferences sessionPreferences = store.preferences;
    // A default of TRUE means a missing key shows the instruction; the value is written back as
    // FALSE, so it appears only once.
    Boolean notSeen = Boolean.TRUE;
    try {
      notSeen = sessionPreferences.preferences.get("has_not_seen_global_feed_instruction", Boolean.class, notSeen);
    } catch (ClassCastException e) {
      timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
              "has_not_seen_global_feed_instruction");
    }
    if ((Boolean) notSeen) {
      view.showGlobalFeedInstruction();
      store.preferences.put(UserPreferences.PreferenceKey.hasNotSeenGlobalFeedInstruction, Boolean.FALSE);
    }
  }

  @Override
  public final void onViewDetached() {
    ((io.reactivex.disposables.Disposable) dataDisposable).dispose();
    ((io.reactivex.disposables.Disposable) refreshDisposable).dispose();
    ((io.reactivex.disposables.Disposable) addPostDisposable).dispose();
  }

  @Override
  public final void onResume() {
    // The number 17 selects what the callback does with the user; errors are only logged.
    refreshDisposable = (AtomicReference) store.fetchCurrentUser()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AuthPresenterCallback(this, 17), throwable -> timber.log.Timber.e((Throwable) throwable));
    view.setSubtitle(store.getAvatarUrl());
  }

  @Override
  public final void onPause() {
    ((io.reactivex.disposables.Disposable) refreshDisposable).dispose();
  }

  @Override
  public final void onPositiveClick(String tag) {
    // Positive clicks from any other dialog are ignored.
    if (MainPageFragment.GLOBAL_FEED_CONFIRMATION_DIALOG_TAG.equals(tag)) {
      logOut();
    }
  }

  /**
   * The first call shows the confirmation dialog and marks it as seen, and confirming it logs out
   * through onPositiveClick; every later call logs out at once.
   */
  public final void checkFeedConfirmation() {
    UserPreferences preferences = store.preferences;
    Boolean notSeen = Boolean.TRUE;
    try {
      notSeen = preferences.preferences.get("has_not_seen_global_feed_confirmation", Boolean.class, notSeen);
    } catch (ClassCastException e) {
      timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
              "has_not_seen_global_feed_confirmation");
    }
    if ((Boolean) notSeen) {
      view.showGlobalFeedConfirmation();
      store.preferences.put(UserPreferences.PreferenceKey.hasNotSeenGlobalFeedConfirmation, Boolean.FALSE);
    } else {
      logOut();
    }
  }

  @Override
  public final void onTabSelected(int result) {
    // Tab 0 shows the schedule title and tab 1 shows the my schedule title; any other index leaves
    // the title unchanged.
    if (result == 0) {
      showTitle(R.string.show_schedule);
    } else if (result == 1) {
      showTitle(R.string.my_schedule);
    }
  }

  @Override
  public final void onNegativeClick() {
    // no-op
  }

  @Override
  public final void reloadList() {
    // Only stops the refresh indicator; no data is reloaded here.
    if (view != null) {
      view.setRefreshing(false);
    }
  }

  /**
   * Needs an attached view and injected resources; it shows the banner with the given title in the
   * primary toolbar colour and large text.
   */
  public final void showTitle(int string) {
    view.setBannerVisible(true);
    view.setTitle(resources.getString(string));
    view.setToolbarColor(config.getPrimaryColor());
    view.setTextSize(resources.getDimension(R.dimen.text_large));
  }

  public final void showNewsFeed() {
    state = 1;
    Object name = "";
    UserPreferences preferences = config.prefs;
    Object imageUrlValue;
    try {
      imageUrlValue = preferences.preferences.get("conference_image_url", String.class, "");
    } catch (ClassCastException e) {
      timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_image_url");
      imageUrlValue = "";
    }
    String imageUrl = (String) imageUrlValue;
    // With no image URL, the banner shows the conference name in the script text size and the
    // header is hidden; with a URL, the banner is hidden, the URL goes to setImageUrl and the
    // header is shown.
    if (imageUrl.isEmpty()) {
      view.setBannerVisible(true);
      MainPageView currentView = view;
      UserPreferences namePreferences = config.prefs;
      try {
        // On a type mismatch, name keeps its initial "".
        name = namePreferences.preferences.get("conference_name", String.class, "");
      } catch (ClassCastException e) {
        timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_name");
      }
      currentView.setTitle((String) name);
      view.setToolbarColor(config.getPrimaryColor());
      view.setTextSize(resources.getDimension(R.dimen.text_dollie_script));
      view.setHeaderVisible(false);
      view.setImageVisible(true);
    } else {
      view.setBannerVisible(false);
      view.setImageUrl(imageUrl);
      view.setImageVisible(false);
      view.setHeaderVisible(true);
    }
    if (homeFragment == null) {
      homeFragment = HomeFragment.newInstance(HomeFragment.FeedType.NEWS_FEED, false);
    }
    ((MainPageView) view).showFragment(homeFragment, HomeFragment.class);
  }

  public final void showNotifications() {
    state = 3;
    // Opening the page cancels every notification this app has posted; the null check covers a
    // missing notification service.
    NotificationManager notificationManager = (NotificationManager) settings.context.getSystemService("notification");
    if (notificationManager != null) {
      notificationManager.cancelAll();
    }
    showTitle(R.string.notifications);
    if (notificationsFragment == null) {
      String tag = NotificationsFragment.class.getName();
      Bundle bundle = new Bundle();
      NotificationsFragment fragment = new NotificationsFragment();
      // The fragment is told it was not opened from the global feed.
      bundle.putBoolean(NotificationsFragment.fromGlobalFeedExtra, false);
      fragment.setArguments(bundle);
      notificationsFragment = fragment;
    }
    view.showFragment(notificationsFragment, NotificationsFragment.class);
    view.setHeaderVisible(false);
    view.setImageVisible(false);
  }

  public final void showSchedule() {
    state = 4;
    showTitle(R.string.show_schedule);
    if (scheduleFragment == null) {
      // Today's date is fixed when the fragment is created, so a reused fragment keeps the date of
      // its first showing.
      org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now();
      String pageKey = ScheduleFragment.ARG_PAGE;
      Bundle bundle = new Bundle();
      bundle.putInt(ScheduleFragment.ARG_PAGE, 0);
      bundle.putSerializable(ScheduleFragment.ARG_DATE, today);
      ScheduleFragment fragment = new ScheduleFragment();
      fragment.setArguments(bundle);
      scheduleFragment = fragment;
    }
    view.showFragment(scheduleFragment, ScheduleFragment.class);
    view.setHeaderVisible(false);
    view.setImageVisible(false);
  }

  public final void showCurrentPage() {
    int state = this.state;
    // Both 0 and 1 show the news feed, because state - 1 maps 1 to case 0; for example, state 3
    // gives case 2 and shows notifications. A value outside 0 to 4 shows no page.
    if (state == 0) {
      showNewsFeed();
    } else {
      switch (state - 1) {
        case 0:
          showNewsFeed();
          break;
        case 1:
          showAttendees();
          break;
        case 2:
          showNotifications();
          break;
        case 3:
          showSchedule();
          break;
      }
    }
  }

  public final void showAttendees() {
    state = 2;
    showTitle(R.string.whos_here);
    // A conference with vendors gets the AttendeesFragment keyed by conferenceId; otherwise it
    // gets the attendees page fragment.
    if (config.hasVendors()) {
      if (attendeesFragment == null) {
        String conferenceId = this.conferenceId;
        String tag = AttendeesFragment.class.getName();
        Bundle bundle = new Bundle();
        AttendeesFragment fragment = new AttendeesFragment();
        bundle.putString(AttendeesFragment.pageExtra, conferenceId);
        fragment.setArguments(bundle);
        attendeesFragment = fragment;
      }
      view.showFragment(attendeesFragment, AttendeesFragment.class);
    } else {
      if (attendeesPageFragment == null) {
        attendeesPageFragment = AttendeesPageFragment.newInstance();
      }
      view.showFragment(attendeesPageFragment, AttendeesPageFragment.class);
    }
    view.setHeaderVisible(false);
    view.setImageVisible(false);
  }

  public final void logOut() {
    // The conference id is saved as -1 before the welcome screen is started.
    config.saveConferenceId(-1);
    ActivityNavigator helper = this.helper;
    MvpView2 currentView = view;
    Objects.requireNonNull(helper);
    // Needs an attached view; the intent is built on the navigator's context and marked as logged
    // out.
    currentView.startActivity(new Intent(helper.context, WelcomeScreenActivity.class).putExtra(WelcomeScreenActivity.EXTRA_LOGGED_OUT, true));
  }

  /**
   * Bottom bar home: the conference news feed.
   */
  public final void showHome() {
    showNewsFeed();
  }

  /**
   * Bottom bar who's here: attendees, or attendees and vendors.
   */
  public final void showWhosHere() {
    showAttendees();
  }

  /**
   * "+" while the conference's news feed is open starts Create Post for this conference; while an
   * admin has locked it, the page shows the "newsfeed has been locked" dialog instead.
   */
  public final void onAddPostAllowed(Boolean allowed) {
    if (view == null) {
      return;
    }
    // allowed is unboxed here, so it must not be null.
    if (allowed) {
      navigator.openCreatePostById(view, config.getConferenceId());
    } else {
      view.reload();
    }
  }

  public final void onAddPostFailed(Throwable error) {
    // The error is logged even when no view is attached.
    timber.log.Timber.e(error);
    if (view != null) {
      view.showMessage(errorMapper.generalErrorMessage(error).toString());
    }
  }

  /**
   * Fetches the conference again, which saves its settings (the news feed lock among them), and
   * then tells whether posting is open.
   */
  public final class PostingCheck {
    /**
     * The map runs after the fetch succeeds and ignores the emitted event, reading the lock flag
     * the fetch has just saved; for example, a locked feed gives false. A failed fetch passes its
     * error on.
     */
    public io.reactivex.Single<Boolean> checkPostingAllowed() {
      return config.fetchConference().map(event -> !config.isNewsfeedLocked());
    }
  }
}

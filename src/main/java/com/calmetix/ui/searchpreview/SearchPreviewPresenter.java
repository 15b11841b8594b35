/*
 * Drives the search screen in two modes: a preview of trending hashtags and three ranked user
 * lists, and full search results. onViewAttached reads the space API id and calls loadResults,
 * which reuses sectionItems when they exist. Otherwise it fetches the four lists, scoped either to
 * the current conference or to the whole space, zips them, and shows sectionItems on the main
 * thread. findInput passes typed queries to UiCallbackDispatcher, and buildSearchItems fills items
 * from the five result lists. The replace methods rebuild single rows by id and notify the view;
 * onViewDetached disposes every request handle.
 */
package com.calmetix.ui.searchpreview;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AnalyticsEvents;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.single.SingleMap;
import app.model.Event2;
import com.calmetix.R;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.AnalyticsTracker;
import com.google.gson.JsonObject;
import app.features.ScheduleRepository;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.features.VendorRepository;
import app.mapping.UiCallbackDispatcher;
import app.mapping.HashTagMapper;
import app.model.ConferenceSummary;
import app.model.Event;
import app.model.Vendor;
import app.model.User;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.data.ConferenceSpacesRepositoryModule;
import app.data.HashTagRepositoryModule;
import app.searchpreview.SearchItemClickListener;
import app.ui.listeners.ActionClickListener;
import app.searchpreview.SearchPreviewErrorCallback;
import app.searchpreview.SearchPreviewSuccessCallback;
import app.searchpreview.SearchPreviewView;
import timber.log.Timber;
import errors.Tracker;

public final class SearchPreviewPresenter extends Presenter<SearchPreviewView> implements SearchItem.Listener {
  public final SpaceSearchRepository searchRepository;
  public final AuthAnalytics trendingRepository;
  public final ScheduleRepository searchSettings;
  public final ConferenceSpacesRepositoryModule spaceApiService;
  public final UserSession userRepository;
  /**
   * Read from resources in onViewAttached, so it stays unset until the view first attaches.
   */
  public String spaceApiId;
  /**
   * Holds the zipped preview request started by loadResults. It starts as an empty disposable, so
   * onViewDetached can dispose it even when no load has run.
   */
  public AtomicReference trendingDisposable = (AtomicReference) Disposables.empty();
  public AtomicReference mostActiveDisposable = (AtomicReference) Disposables.empty();
  public AtomicReference mostLikesDisposable = (AtomicReference) Disposables.empty();
  public AtomicReference mostDorlalinDisposable = (AtomicReference) Disposables.empty();
  public final ActivityNavigator navigator;
  public final ConferenceSettings sessionManager;
  public final Tracker analytics;
  public final VendorRepository resourceProvider;
  public final AnalyticsTracker configRepository;
  /**
   * Rows of the current search results, rebuilt by buildSearchItems. It is null until the first
   * search, so the replace methods need a search to have run first.
   */
  public ArrayList<SearchItem> items;
  /**
   * Rows of the preview sections; once they are built, loadResults shows them again instead of
   * fetching.
   */
  public ArrayList<SearchItem> sectionItems;

  public SearchPreviewPresenter(
      ActivityNavigator navigator,
      SpaceSearchRepository searchRepository,
      AuthAnalytics trendingRepository,
      ScheduleRepository searchSettings,
      UserSession userRepository,
      ConferenceSettings sessionManager,
      Tracker analytics,
      VendorRepository resourceProvider,
      ConferenceSpacesRepositoryModule spaceApiService,
      AnalyticsTracker configRepository) {
    this.navigator = navigator;
    this.searchRepository = searchRepository;
    this.trendingRepository = trendingRepository;
    this.searchSettings = searchSettings;
    this.scheduleRepository = searchSettings;
    this.userRepository = userRepository;
    this.sessionManager = sessionManager;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.spaceApiService = spaceApiService;
    this.configRepository = configRepository;
  }

  @Override
  public final void onViewAttached() {
    // Runs on every attach, before the preview is loaded or shown again.
    this.spaceApiId = resources.getString(R.string.space_api_id);
    loadResults();
  }

  /**
   * Disposes all five Rx handles and the conference join, so no callback reaches a detached view.
   * Disposing an empty or finished handle has no effect.
   */
  @Override
  public final void onViewDetached() {
    ((Disposable) trendingDisposable).dispose();
    ((Disposable) mostActiveDisposable).dispose();
    ((Disposable) mostLikesDisposable).dispose();
    ((Disposable) mostDorlalinDisposable).dispose();
    ((Disposable) favoriteDisposable).dispose();
    pendingRequest.dispose();
  }

  public final void refreshItem(User user) {
    // Opens the given user's profile through the navigator from the current view; no row is
    // rebuilt here.
    navigator.openProfileForUser(view, user);
  }

  @Override
  public final void onResume() {
    // Passes -1 to resetToolbar on every resume; what that index means is up to the view.
    view.resetToolbar(-1);
  }

  /**
   * Appends one row per user to the given list, passing the id from userRepository.getUserId() and
   * flagging only the final user as last. For example, three users give rows with last = false,
   * false, true. An empty list adds nothing.
   */
  public final void addSearchItems(List<SearchItem> items, List<User> users) {
    for (int i = 0; i < users.size(); i++) {
      User user = users.get(i);
      Activity activity = view.getHostActivity();
      int userId = userRepository.getUserId();
      sessionManager.isChatEnabled();
      boolean last = i == users.size() - 1;
      items.add(new SearchItem(activity, user, this, userId, last));
    }
  }

  /**
   * Replaces sectionItems, adding each qualifying section as a header row and then its entries, in
   * the fixed order trending, most active, most likes, most dorlalin. For example, five trending
   * hashtags and two most-active users give one header plus five hashtag rows, with the fifth
   * flagged last, and no most-active section at all.
   */
  public final void buildSections(List<ConferenceSummary> trendingHashTags,
      List<User> mostActiveUsers, List<User> mostLikesUsers,
      List<User> mostDorlalinUsers) {
    sectionItems = new ArrayList<>(16);
    // A section is only shown when it has at least three entries.
    if (trendingHashTags.size() >= 3) {
      sectionItems.add(new SearchItem(resources.getString(R.string.trending)));
      final int size = trendingHashTags.size();
      for (int i = 0; i < size; i++) {
        sectionItems.add(new SearchItem(
            view.getHostActivity(), trendingHashTags.get(i), this, i == size - 1));
      }
    }
    if (mostActiveUsers.size() >= 3) {
      sectionItems.add(new SearchItem(resources.getString(R.string.most_active)));
      addSearchItems(sectionItems, mostActiveUsers);
    }
    if (mostLikesUsers.size() >= 3) {
      sectionItems.add(new SearchItem(resources.getString(R.string.most_likes)));
      addSearchItems(sectionItems, mostLikesUsers);
    }
    if (mostDorlalinUsers.size() >= 3) {
      sectionItems.add(new SearchItem(resources.getString(R.string.most_dorlalin)));
      addSearchItems(sectionItems, mostDorlalinUsers);
    }
  }

  /**
   * Skips the update when the view is gone, because this runs from an asynchronous callback that
   * can arrive after detach.
   */
  public final void showResults() {
    if (view != null) {
      view.setState(MvpView.ViewState.CONTENT);
      view.showItems(sectionItems);
    }
  }

  /**
   * Takes the conference-scoped branch only when the conference id is zero or more and the global
   * newsfeed is off; a negative id or the global flag selects the space-wide branch. Both branches
   * set the loading state first and show results on the main thread, with
   * SearchPreviewErrorCallback handling failures.
   */
  public final void loadResults() {
    final MvpView.ViewState viewState = MvpView.ViewState.LOADING;
    // Cached sections are shown again without a request, so returning to the screen does not fetch
    // again.
    if (sectionItems != null) {
      view.setState(MvpView.ViewState.CONTENT);
      view.showItems(sectionItems);
    } else if (sessionManager.getConferenceId() >= 0 && !sessionManager.isGlobalNewsfeed()) {
      // Previews scoped to the current conference.
      view.setState(viewState);
      HashTagRepositoryModule hashTagRepository = searchRepository.hashTagRepository;
      int conferenceId = searchRepository.conferenceSettings.getConferenceId();
      Single trending = hashTagRepository.api.trending(conferenceId).compose(hashTagRepository.scheduler);
      HashTagMapper mapper = hashTagRepository.mapper;
      Objects.requireNonNull(mapper);
      // Maps the raw JSON to hashtag summaries with the repository's mapper; requireNonNull makes
      // a missing mapper fail here rather than inside the stream.
      io.reactivex.functions.Function<JsonObject, List<ConferenceSummary>> mappingFunction = mapper::toHashTags;
      SingleMap trendingPreview = new SingleMap<>(trending, mappingFunction);
      // The three getTopUsers calls differ only in their first argument, 1, 2 or 3. zip emits once
      // all four sources succeed, and errors as soon as any one of them fails.
      trendingDisposable = (AtomicReference) Single.zip(
          trendingPreview,
          trendingRepository.rankingApi.getTopUsers(1, trendingRepository.conferenceSettings.getConferenceId()),
          trendingRepository.rankingApi.getTopUsers(2, trendingRepository.conferenceSettings.getConferenceId()),
          trendingRepository.rankingApi.getTopUsers(3, trendingRepository.conferenceSettings.getConferenceId()),
          new SearchPreviewErrorCallback(this))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> showResults(), new SearchPreviewErrorCallback(this));
    } else {
      // Previews across the whole space.
      view.setState(viewState);
      HashTagRepositoryModule hashTagRepository = searchRepository.hashTagRepository;
      // The space-wide trending call takes the space API id from resources instead of a conference
      // id.
      String apiId = searchRepository.resources.getString(R.string.space_api_id);
      Single trending = hashTagRepository.api.trendingGlobal(apiId).compose(hashTagRepository.scheduler);
      HashTagMapper mapper = hashTagRepository.mapper;
      Objects.requireNonNull(mapper);
      io.reactivex.functions.Function<JsonObject, List<ConferenceSummary>> mappingFunction = mapper::toHashTags;
      // Same four-way zip as the scoped branch, but the top users come from userRepository with no
      // conference id, and SearchPreviewSuccessCallback combines the results.
      trendingDisposable = (AtomicReference) Single.zip(
          new SingleMap<>(trending, mappingFunction),
          userRepository.rankingApi.getTopUsers(1),
          userRepository.rankingApi.getTopUsers(2),
          userRepository.rankingApi.getTopUsers(3),
          new SearchPreviewSuccessCallback(this))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> showResults(), new SearchPreviewErrorCallback(this));
    }
  }

  /**
   * Finds the first conference row whose conference id equals the event's id, swaps in a new row,
   * and has the view update that position with the selected flag. Later duplicates are left alone,
   * and no match does nothing.
   */
  public final void replaceSearchItem(Event event, boolean selected) {
    for (int i = 0; i < items.size(); i++) {
      final SearchItem item = items.get(i);
      if (item.isConference() && event.getId() == item.conference.getId()) {
        final SearchItem searchItem = new SearchItem(
            view.getHostActivity(), event, this);
        items.set(i, searchItem);
        view.updateItem(searchItem, selected, i);
        break;
      }
    }
  }

  /**
   * Like replaceSearchItem but for event rows. It copies the old row's hideSeparator, so the end
   * of the section stays where it was.
   */
  public final void replaceEventItem(Event2 updatedEvent, boolean selected) {
    for (int i = 0; i < items.size(); i++) {
      final SearchItem item = items.get(i);
      if (item.isEvent() && updatedEvent.getId() == item.event.getId()) {
        final SearchItem searchItem = new SearchItem(
            view.getHostActivity(), updatedEvent, this, item.hideSeparator);
        items.set(i, searchItem);
        view.updateItem(searchItem, selected, i);
        break;
      }
    }
  }

  /**
   * Matches the same way as replaceEventItem, but reports the change through replaceItem, with no
   * selected flag.
   */
  public final void replaceEventItemAndScroll(Event2 event) {
    for (int i = 0; i < items.size(); i++) {
      final SearchItem item = items.get(i);
      if (item.isEvent() && event.getId() == item.event.getId()) {
        final SearchItem searchItem = new SearchItem(
            view.getHostActivity(), event, this, item.hideSeparator);
        items.set(i, searchItem);
        view.replaceItem(searchItem, i);
        break;
      }
    }
  }

  /**
   * Replaces the first user row with the same id in the given list, keeping its hideSeparator, and
   * returns true. Returns false when no row matches. Works on whatever list is passed in.
   */
  public final boolean replaceListItem(List<SearchItem> items, User user) {
    for (int i = 0; i < items.size(); i++) {
      final SearchItem item = items.get(i);
      if (item.isUser() && user.getId() == item.user.getId()) {
        Activity activity = view.getHostActivity();
        int userId = userRepository.getUserId();
        sessionManager.isChatEnabled();
        boolean last = item.hideSeparator;
        final SearchItem searchItem = new SearchItem(activity, user, this, userId, last);
        items.set(i, searchItem);
        view.replaceItem(searchItem, i);
        return true;
      }
    }
    return false;
  }

  /**
   * Starts the schedule detail screen with request code 200, so its result comes back to the view.
   * requireNonNull makes a missing navigator fail before the Intent is built from its context.
   */
  public final void openScheduleDetail(Event2 event) {
    ActivityNavigator navigator = this.navigator;
    SearchPreviewView currentView = view;
    Objects.requireNonNull(navigator);
    currentView.startActivityForResult(
        new Intent(navigator.context, ScheduleDetailActivity.class).putExtra(ScheduleDetailActivity.EXTRA_EVENT, event),
        200);
  }

  @Override
  public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.SEARCH;
  }

  /**
   * The schedule repository under the name the row click handlers star and unstar events with.
   */
  public final ScheduleRepository scheduleRepository;

  /**
   * Handle of the running star or unstar request; onViewDetached disposes it.
   */
  public AtomicReference favoriteDisposable = (AtomicReference) Disposables.empty();

  /**
   * Handle of the running conference join started from a conference row; onViewDetached disposes
   * it.
   */
  public Disposable pendingRequest = Disposables.empty();

  /**
   * Runs a search for the typed text: a blank query shows the preview sections again, any other
   * query searches posts, users, events, vendors and conferences (UiCallbackDispatcher kind 5).
   */
  public final void findInput(String query) {
    new UiCallbackDispatcher(this, 5).accept(query);
  }

  /**
   * Turns the five search results into the rows of items, in the order hashtags, users, events,
   * vendors, conferences; only the last row of each kind hides its separator.
   */
  public final void buildSearchItems(List<ConferenceSummary> hashTags, List<User> users,
      List<Event2> events, List<Vendor> vendors, List<Event> conferences) {
    // A new list on every call, so rows from an earlier search never mix in; the view is not
    // notified here.
    items = new ArrayList<>();
    Activity activity = view.getHostActivity();
    // Only hashtag and event rows flag their list's final entry as last. Vendor and conference
    // rows use the constructors that take no such flag.
    for (int i = 0; i < hashTags.size(); i++) {
      items.add(new SearchItem(activity, hashTags.get(i), this, i == hashTags.size() - 1));
    }
    addSearchItems(items, users);
    for (int i = 0; i < events.size(); i++) {
      items.add(new SearchItem(activity, events.get(i), this, i == events.size() - 1));
    }
    for (Vendor vendor : vendors) {
      items.add(new SearchItem(activity, vendor, this));
    }
    for (Event conference : conferences) {
      items.add(new SearchItem(activity, conference, this));
    }
  }

  /**
   * Same as replaceListItem, under the name the activity uses for a user returned by the
   * konnection request screen.
   */
  public final boolean replaceUser(List<SearchItem> items, User user) {
    return replaceListItem(items, user);
  }

  /**
   * An event changed on its detail screen: its search row is rebuilt. Events only appear among
   * the search results, so nothing happens while none are shown.
   */
  public final void updateEvent(Event2 event) {
    if (items != null) {
      replaceEventItemAndScroll(event);
    }
  }

  /**
   * Rebuilds the event's search row, with the spinner in place of its star while updating.
   */
  public final void setEventUpdating(Event2 event, boolean updating) {
    // Both checks are needed: the callback can arrive after detach, or before any search has built
    // items.
    if (view != null && items != null) {
      replaceEventItem(event, updating);
    }
  }

  /**
   * Opens the event's detail screen through openScheduleDetail, with request code 200.
   */
  public final void onOpenScheduledEvent(Event2 event) {
    openScheduleDetail(event);
  }

  /**
   * The star of an event row: stars or unstars the event (SearchItemClickListener kind 1).
   */
  @Override
  public final void onAddEventToSchedule(SearchItem searchItem, Event2 event) {
    // onClick receives null because no View is involved; the listener is built from the row
    // itself.
    new SearchItemClickListener(searchItem, 1).onClick(null);
  }

  /**
   * The calendar icon of an event row does the same as its star, unless a request for the row is
   * still running.
   */
  @Override
  public final void onAddToSchedule(SearchItem searchItem, boolean loading) {
    if (!loading) {
      onAddEventToSchedule(searchItem, searchItem.event);
    }
  }

  /**
   * Opens the vendor; request code 300 brings the vendor back to onActivityResult.
   */
  @Override
  public final void onShowVendorDetails(Vendor vendor) {
    view.startActivityForResult(new Intent(navigator.context, VendorDetailsActivity.class)
        .putExtra(VendorDetailsActivity.EXTRA_VENDOR, vendor), 300);
  }

  /**
   * A conference row was tapped: its row handler (ActionClickListener kind 5) joins a private or
   * invite-only conference and opens the detail screen of any other.
   */
  @Override
  public final void onShowConferenceDetails(Event conference) {
    // Matches rows by conference id, and only the first match runs the handler; a conference with
    // no row does nothing. items must already hold search results.
    for (SearchItem item : items) {
      if (item.isConference() && item.conference.getId() == conference.getId()) {
        new ActionClickListener(item, 5).onClick(null);
        return;
      }
    }
  }

  @Override
  public final void onShowUserDetails(User user) {
    refreshItem(user);
  }

  @Override
  public final void onShowEvent(SearchItem searchItem, Event2 event) {
    // The tapped row is not passed on; only the event reaches the detail screen.
    onOpenScheduledEvent(event);
  }

  /**
   * Opens the feed of the tapped hashtag, in the same scope the preview was loaded in.
   */
  @Override
  public final void onAbsoluteShowConferenceDetails(ConferenceSummary hashtag) {
    // The negation of the scoped test in loadResults. For example, conference id 12 with the
    // global newsfeed off gives global = false, and id -1 gives true.
    boolean global = sessionManager.getConferenceId() < 0 || sessionManager.isGlobalNewsfeed();
    navigator.openHashTag(view, hashtag.getLabel(), global);
  }
}

/*
 * Drives the collection list screen. It loads the collection from CollectionsRepository, toggles
 * likes on single conversations and forwards row actions to ActivityNavigator. Loading starts when
 * the view attaches or the user pulls to refresh. onRetry and onLoadMore request a further page
 * only while pagination reports one. Results arrive on the Android main thread through callback
 * objects that are given this presenter. The latest list subscription and the latest item
 * subscription are kept so onViewDetached can dispose them.
 */
package com.calmetix.ui.collection;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import app.analytics.AnalyticsEvents;
import callbacks.CollectionCallback;
import app.callbacks.ErrorHandler;
import app.data.CollectionsRepository;
import app.metrics.db.ItemConsumer;
import app.features.AnalyticsTracker;
import app.dispatch.ActionDispatcher;
import app.dispatch.EventDispatcher;
import com.google.common.collect.Iterables;
import app.callbacks2.VendorErrorHandler;
import app.model.Conversation;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mapping.CallbackDispatcher;
import app.collection.ui.CollectionView;
import app.text.ShareLinks;
import errors.Tracker;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class CollectionPresenter extends Presenter<CollectionView> implements SwipeRefreshLayout.OnRefreshListener,
    ProgressWithErrorItem.ProgressRetryListener, CollectionAdapterItem.ItemClickListener, ShareLinks.ShareCallback {

  public final CollectionsRepository repository;
  public final Tracker tracker;
  public final ActivityNavigator messenger;
  /**
   * The navigator under the name the row click handlers use.
   */
  public final ActivityNavigator navigator;
  public final AnalyticsTracker analytics;
  /**
   * Holds the latest page request's subscription; loadPage and loadNextPage overwrite it and
   * onViewDetached disposes it.
   */
  public AtomicReference loadDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
  /**
   * Holds the latest like or unlike subscription, overwritten by loadItemDetails and disposed in
   * onViewDetached.
   */
  public AtomicReference itemDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();

  public String searchQuery;
  public Conversation selectedItem;
  public ArrayList<Conversation> items;
  /**
   * Passed as the first argument of every getCollection call; this class never changes it.
   */
  public int page;
  /**
   * While this is null, loadNextPage does nothing; a further page is requested only when it is
   * non-null and hasNext() is true.
   */
  public ResponseWindow pagination;

  public CollectionPresenter(CollectionsRepository repository, Tracker tracker,
      ActivityNavigator messenger, AnalyticsTracker analytics) {
    this.repository = repository;
    this.tracker = tracker;
    this.messenger = messenger;
    this.navigator = messenger;
    this.analytics = analytics;
  }

  @Override public AnalyticsEvents getRequest() {
    return AnalyticsEvents.COLLECTION_ITEMS;
  }

  /**
   * Shows the empty state and LOADING before reloading, so old rows are not left on screen while
   * the refresh runs.
   */
  @Override public void onRefresh() {
    view.showEmptyState();
    view.setViewState(MvpView.ViewState.LOADING);
    loadPage();
  }

  @Override public void onQueryChanged(String query) {

  }

  @Override public void onViewAttached() {
    // searchQuery stays null unless set from outside, since this class never assigns it.
    view.showError(searchQuery);
    view.setViewState(MvpView.ViewState.LOADING);
    loadPage();
  }

  /**
   * Disposing stops callbacks that hold this presenter from firing after the view is gone; only
   * the latest subscription of each kind is reachable here.
   */
  @Override public void onViewDetached() {
    ((io.reactivex.disposables.Disposable) loadDisposable).dispose();
    ((io.reactivex.disposables.Disposable) itemDisposable).dispose();
  }

  /**
   * The retry row and the end of the list both ask for the next page.
   */
  @Override public void onRetry() {
    loadNextPage();
  }

  @Override
  public void onPageEvent(NewsFeedItem result) {

  }

  public void onLoadMore() {
    loadNextPage();
  }

  /**
   * Always requests page 1; results arrive through CollectionCallback and errors through
   * LoadErrorCallback, both scheduled by AndroidSchedulers.mainThread().
   */
  public void loadPage() {
      loadDisposable = (AtomicReference) repository.getCollection(page, 1)
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new CollectionCallback(this, 14), new VendorErrorHandler(this, 12));
  }

  // Liked items are unliked, the rest are liked.
  public void loadItemDetails(Conversation item) {
    // Both branches send getCount() and getPriority() to identify the item, and both replace
    // whatever subscription itemDisposable held.
    if (item.getState().isLiked()) {
      itemDisposable = (AtomicReference) repository.unlikeCollectionItem(item.getCount(), item.getPriority())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new CollectionCallback(this, 16), new CallbackDispatcher(this, 17));
    } else {
      itemDisposable = (AtomicReference) repository.likeCollectionItem(item.getCount(), item.getPriority())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new ActionDispatcher(this, 18), new ItemConsumer(this, 10));
    }
  }

  public boolean tryShowStats(Conversation item) {
    // For example, a like count of 0 opens nothing and returns false, so the caller learns the
    // click was not handled here.
    if (item.getState().getLikeCount() > 0) {
      messenger.openLikesList(view, item.getCount(), item.getPriority());
      return true;
    }
    return false;
  }

  public void loadNextPage() {
    // Both checks are needed: after the last page hasNext() is false, so no event is tracked and
    // no loading indicator appears.
    if (pagination != null && pagination.hasNext()) {
      analytics.trackEvent(AnalyticsTracker.Event.Collection.LOAD_MORE);
      // The indicator is shown before subscribing, so it is visible before any result can reach
      // the main thread.
      view.setLoading(true);
        loadDisposable = (AtomicReference) repository.getCollection(page, pagination.getNextPage())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandler(this, 9), new EventDispatcher(this, 13));
    }
  }

  /**
   * Returns without change while no view is attached. Otherwise it finds the first item matched by
   * the CollectionCallback built from the new item and overwrites that slot. An index of -1 means
   * no match and leaves both the list and the view untouched.
   */
  public static void replaceItem(CollectionPresenter presenter, Conversation item) {
    if (presenter.view == null) {
      return;
    }
    int itemIndex = Iterables.indexOf(presenter.items, new CollectionCallback(item, 15));
    if (itemIndex > -1) {
      presenter.items.set(itemIndex, item);
      presenter.view.showItemRemoved(item);
    }
  }

  /**
   * These four callbacks each pass their value straight to one navigator action together with the
   * view: a website, an email, a phone dial and a profile.
   */
  @Override public void showTitle(String value) {
    messenger.openWebsite(view, value);
  }

  @Override public void showSubtitle(String value) {
    messenger.composeEmail(view, value);
  }

  @Override public void showErrorMessage(String value) {
    messenger.dialPhone(view, value);
  }

  @Override public void showHeader(int value) {
    messenger.openProfile(view, value);
  }

  @Override public void onLinkCreated(com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.ShortDynamicLink> result) {
    // The view may detach before the link task completes, so the share is skipped in that case.
    if (view == null) return;
    messenger.shareText(view,
        resources.getString(R.string.share_link_copy, result.getResult().getShortLink().toString()));
    // The message is shown only while an item is selected, using that item's priority.
    if (selectedItem != null) view.showMessageRes(selectedItem.getPriority());
  }
}

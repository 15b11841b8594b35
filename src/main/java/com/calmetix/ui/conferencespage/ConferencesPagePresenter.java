/*
 * Drives the conferences page. On attach it loads page 1 of the conference spaces for a space id
 * read from resources, and loadNextPage (also reached through retry) fetches later pages while the
 * last response window reports more. Results are observed on the main thread and routed to handler
 * objects built around this presenter. A click either opens the detail screen at once or first
 * fetches the conference. The two disposable fields hold the current subscriptions and are
 * disposed when the view detaches.
 */
package com.calmetix.ui.conferencespage;

import android.content.Intent;

import app.callbacks.ErrorHandler;
import app.callbacks2.VendorErrorHandler;
import conferences.ConferenceSelectHandler;
import app.conferences.ConferencesPageView;
import app.data.ConferenceSpacesRepositoryModule;
import app.dispatch.EventDispatcher;
import errorhandling.ConferenceErrorHandler;
import errors.Tracker;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.VendorRepository;
import app.metrics.db.AuthPresenterCallback;
import app.metrics.db.ItemConsumer;
import app.model.Event;
import app.model.ResponseWindow;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.social.FragmentInjector;

import com.calmetix.R;
import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class ConferencesPagePresenter extends
    Presenter<ConferencesPageView>
    implements ConferenceItem.ConferenceClickListener, ProgressWithErrorItem.ProgressRetryListener {

  public final ConferenceSpacesRepositoryModule repository;
  public final Tracker tracker;
  public final ActivityNavigator navigator;
  public final AuthAnalytics conferenceStore;
  public final ConferenceSettings settings;
  public final VendorRepository session;
  public final AnalyticsTracker eventTracker;

  /**
   * Both fields start as empty disposables, so onViewDetached can dispose them before any request
   * has run.
   */
  public AtomicReference loadDisposable = (AtomicReference) Disposables.empty();
  public AtomicReference itemDisposable = (AtomicReference) Disposables.empty();
  public List<Event> items;
  /**
   * While this is null, loadNextPage and onRetry do nothing.
   */
  public ResponseWindow nextPage;
  public int pageIndex = 0;
  public String spaceId;

  public ConferencesPagePresenter(ConferenceSpacesRepositoryModule repository, Tracker tracker,
      ActivityNavigator navigator, AuthAnalytics conferenceStore,
      ConferenceSettings settings, VendorRepository session, AnalyticsTracker eventTracker) {
    this.repository = repository;
    this.tracker = tracker;
    this.navigator = navigator;
    this.conferenceStore = conferenceStore;
    this.settings = settings;
    this.session = session;
    this.eventTracker = eventTracker;
  }

  @Override public final void onViewAttached() {
    // Kept in a field so that later pages query the same space.
    spaceId = resources.getString(R.string.space_api_id);
    view.setViewState(MvpView2.ViewState.LOADING);
    loadDisposable = (AtomicReference) repository.loadConferenceSpaces(spaceId, 1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandler(this, 11),
            new EventDispatcher(this, 15));
  }

  @Override public final void onViewDetached() {
    ((Disposable) loadDisposable).dispose();
    ((Disposable) itemDisposable).dispose();
  }

  public final List<Integer> computeIndices(List<Event> conferences) {
    // paginate receives the current pageIndex and the list size. Its first value becomes the new
    // pageIndex, and its second is returned as the index list.
    Pair pair = FragmentInjector.paginate(pageIndex, conferences.size());
    pageIndex = (Integer) pair.first;
    return (List) pair.second;
  }

  public final void loadNextPage() {
    // Before the first window arrives, or when it has no next page, nothing is tracked, no spinner
    // shows and no request starts.
    if (nextPage != null && nextPage.hasNext()) {
      eventTracker.track(AnalyticsTracker.Category.CONFERENCES.loadMore);
      view.setLoading(true);
      loadDisposable = (AtomicReference) repository.loadConferenceSpaces(spaceId,
          nextPage.getNextPage())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new VendorErrorHandler(this, 13),
              new AuthPresenterCallback(this, 12));
    }
  }

  @Override public final void onConferenceClick(Event event, int index, ActivityOptionsCompat options) {
    // Example: an offline event with a single attendee opens the detail screen with request code
    // 100. An online event, or one with 2 attendees, takes the fetch path below.
    if (event.getAttendeeCount() == 1 && !event.isOnline()) {
      view.startActivityForResult(new Intent(navigator.context, ConferenceDetailActivity.class)
          .putExtra(ConferenceDetailActivity.CONFERENCE_EXTRA, event)
          .putExtra(ConferenceDetailActivity.CONFERENCE_BG_EXTRA, index), 100, options.toBundle());
    } else {
      // Every other event first calls selectConference with its id while the page shows
      // LOADING.
      view.setViewState(MvpView2.ViewState.LOADING);
      SingleSource single = conferenceStore.fetchConference(event.getId())
          .observeOn(AndroidSchedulers.mainThread());
      ConferenceSelectHandler selectHandler = new ConferenceSelectHandler(this, event);
      ConferenceErrorHandler errorHandler = new ConferenceErrorHandler(this, event);
      ItemConsumer consumer = new ItemConsumer(this, 11);
      // In RxJava 2 the first argument receives errors and the second runs on completion.
      CallbackCompletableObserver observer = new CallbackCompletableObserver(consumer, errorHandler);
      Objects.requireNonNull(observer, "s is null");
      // subscribes the observer through a wrapper that runs the select handler
      new SingleFlatMapCompletable<>(single, selectHandler).subscribe(observer);
      // The observer is itself a Disposable, so storing it lets onViewDetached cancel a fetch that
      // is still in flight.
      itemDisposable = observer;
    }
  }

  @Override public final void onRetry() {
    // Retry does nothing unless the last window still has a next page.
    loadNextPage();
  }
}

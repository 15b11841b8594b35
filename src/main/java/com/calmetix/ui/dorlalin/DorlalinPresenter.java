/*
 * Drives a list of konnection rows. Each attach of the view loads one of three lists chosen by
 * listType, and dialog confirmations accept or decline a single konnection through the repository.
 * Rows live in items alongside the matching Konnection objects in dorlalin, and removeItem and
 * updateItems keep the two lists and the view in step. Every request delivers on the Android main
 * thread, gets this presenter handed to its callbacks, and stores its subscription in
 * listSubscription or declineSubscription, which onViewDetached disposes. The methods talk to the
 * view field inherited from Presenter; host is set by bindActivity and not read in this class.
 */
package com.calmetix.ui.dorlalin;

import android.content.Context;

import app.combine.KonnectionCombiner;
import app.data.KonnectionRepositoryModule;
import app.data.UserParserMapper;
import app.dispatch.ActionDispatcher;
import errors.Tracker;
import app.features.ConferenceSettings;
import app.features.KonnectionRepository;
import app.features.UserSession;
import app.dorlalin.inject.DorlalinResultConsumer;
import app.dorlalin.inject.KonnectionErrorHandler;
import app.dorlalin.inject.DorlalinLoadAction;
import app.dorlalin.inject.KonnectionDeclineAction;
import io.reactivex.internal.operators.single.SingleDoFinally;
import timber.log.Timber;
import app.mapping.CallbackDispatcher;
import app.dorlalin.inject.DorlalinSeeAllConsumer;
import app.mapping.KonnectionMapper;
import app.model.Konnection;
import app.model.User;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import io.reactivex.disposables.Disposables;
import app.callbacks2.VendorErrorHandler;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DorlalinPresenter extends Presenter<app.dorlalin.inject.DorlalinView>
    implements KonnectionItem.Listener, SimpleMessageDialog.Listener {
  public final Tracker errorMapper;
  public final ConferenceSettings session;
  public final KonnectionRepository repository;
  public final ActivityNavigator helper;
  /** The same navigator as helper, under the name the row click listeners use. */
  public final ActivityNavigator navigator;
  public final UserSession config;
  public final CompositeDisposable disposables;

  /**
   * Picks the branch in loadDorlalin; a value outside its three screens, or null, starts no
   * request and leaves the view in LOADING.
   */
  public DorlalinFragment.DorlalinScreen listType;
  /**
   * Konnection id the decline dialog acts on; it is sent to the server as its decimal string, e.g.
   * 42 becomes "42".
   */
  public int konnectionId;
  /**
   * Konnection id the accept dialog acts on, and the row that updateStatus removes once the status
   * comes back as 2.
   */
  public int requestId;
  /**
   * Holds the latest accept or decline subscription; it starts as an empty disposable so
   * onViewDetached can dispose it before any request has run.
   */
  public AtomicReference declineSubscription;
  /**
   * Rows shown by the view, searched by konnection id in removeItem and rebuilt around positions 2
   * and 3 by updateItems.
   */
  public ArrayList<KonnectionItem> items;
  /**
   * Konnections behind the rows; its size drives updateItems and its second element feeds
   * insertSecondItem.
   */
  public ArrayList<Konnection> dorlalin;
  /**
   * Holds the current list load, with the same empty starting value as declineSubscription.
   */
  public AtomicReference listSubscription;
  /**
   * Must be set before the MUTUAL screen loads, because that request uses its id.
   */
  public User user;
  public DorlalinView host;
  public boolean hasLoaded;

  /**
   * Presenter to handle viewing dorlalin
   */
  public DorlalinPresenter(KonnectionRepository repository,
      Tracker errorMapper,
      ConferenceSettings session,
      ActivityNavigator helper,
      UserSession config
  ) {
    this.disposables = new CompositeDisposable();
    this.declineSubscription = (AtomicReference) Disposables.empty();
    this.listSubscription = (AtomicReference) Disposables.empty();

    this.repository = repository;
    this.errorMapper = errorMapper;
    this.session = session;
    this.helper = helper;
    this.navigator = helper;
    this.config = config;
  }

  /**
   * With no view attached nothing is shown, so a failure that arrives after detach is dropped.
   */
  public static void showErrorState(DorlalinPresenter presenter, Throwable e) {
    app.dorlalin.inject.DorlalinView view = presenter.view;
    if (view != null) {
      view.setViewState(MvpView2.ViewState.ERROR);
      presenter.view.showMessage(presenter.errorMapper.generalErrorMessage(e));
    }
  }

  /**
   * Unlike showErrorState, this leaves the view state alone, and the warning is logged even when
   * no view is attached.
   */
  public static void showErrorMessage(DorlalinPresenter presenter, Throwable e) {
    app.dorlalin.inject.DorlalinView view = presenter.view;
    if (view != null) {
      view.showLongToast(presenter.errorMapper.generalErrorMessage(e)
          .toString());
    }

    Timber.w(e, e.toString());
  }

  @Override
  public final Class<? extends MvpView> getViewClass() {
    // Resolves to the nested DorlalinView interface below, not to
    // app.dorlalin.inject.DorlalinView.
    return DorlalinView.class;
  }

  @Override
  public final void bindActivity(MvpView activity) {
    // Throws ClassCastException unless the activity implements the nested DorlalinView.
    host = (DorlalinView) activity;
  }

  @Override
  public final void onViewAttached() {
    // Runs on every attach, so each reattach starts a fresh load.
    loadDorlalin();
  }

  @Override
  public final void onViewDetached() {
    // Disposing all three keeps pending results from reaching a detached view.
    disposables.dispose();
    ((Disposable) declineSubscription).dispose();
    ((Disposable) listSubscription).dispose();
  }

  @Override
  public final void onResume() {

  }

  @Override
  public final void onStart() {

  }

  @Override
  public final void onPositiveClick(String tag) {
    // Any tag other than the two dialog tags is ignored.
    if (DorlalinFragment.DECLINE_KONNECTION_DIALOG_TAG.equals(tag)) {
      view.setLoading(true, konnectionId);
      KonnectionRepositoryModule dataSource = repository.api;
      String id = String.valueOf(konnectionId);
      // The raw call goes through serviceCallTransformer first, then observation moves to the main
      // thread so the callbacks can touch the view.
      Completable request = dataSource.service.declineKonnection(id).compose(dataSource.serviceCallTransformer);
      Scheduler mainThread = AndroidSchedulers.mainThread();
      Completable completable = new CompletableObserveOn(request, mainThread)
          .doOnComplete(new DorlalinLoadAction(this));
      KonnectionDeclineAction onComplete = new KonnectionDeclineAction(this);
      DorlalinResultConsumer onError = new DorlalinResultConsumer(this, 0);
      // the observer takes the error callback first, then the completion callback
      CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
      completable.subscribe(observer);
      // The observer is itself the disposable, so storing it lets onViewDetached cancel the
      // decline.
      declineSubscription = observer;
    } else if (DorlalinFragment.ACCEPT_KONNECTION_DIALOG_TAG.equals(tag)) {
      view.setLoading(true, requestId);
      Single request = repository.acceptKonnection(requestId)
          .observeOn(AndroidSchedulers.mainThread());
      KonnectionErrorHandler onSuccess = new KonnectionErrorHandler(this);
      // KonnectionErrorHandler is the doFinally action, so it runs once after success, after error
      // or on disposal; CallbackDispatcher receives the success value and ActionDispatcher
      // receives the error.
      declineSubscription = (AtomicReference) new SingleDoFinally<>(request, onSuccess)
          .subscribe(new CallbackDispatcher(this, 23), new ActionDispatcher(this, 26));
    }
  }

  public final void bindUser(User user) {
    // Uses the inherited view, not host, as the source of the navigation.
    helper.openProfileForUser(view, user);
  }

  /**
   * Needs at least two dorlalin and two items; the new item goes in at position 2 and the view
   * is told about that position.
   */
  public final void insertSecondItem() {
    KonnectionItem eventItem = new KonnectionItem(view.getActivity2(),
        dorlalin.get(1),
        this,
        session.isChatEnabled(), null, 0, null);
    // Inserting shifts the old items from position 2 onward one place to the right, e.g. [a, b, c]
    // becomes [a, b, new, c].
    items.add(2, eventItem);

    view.updateKonnectionItem(2, eventItem);
  }

  public final void loadDorlalin() {
    view.setViewState(MvpView2.ViewState.LOADING);
    DorlalinFragment.DorlalinScreen screen = listType;
    if (screen == DorlalinFragment.DorlalinScreen.PROFILE_SEE_ALL) {
      // zip waits for both the accepted and the requested lists and merges them with
      // KonnectionCombiner.MERGE; if either fails, VendorErrorHandler gets that error and no
      // merged result arrives.
      listSubscription = (AtomicReference) Single.zip(
              repository.api.loadDorlalinWithStatus("accepted"),
              repository.api.loadDorlalinWithStatus("requested"),
              KonnectionCombiner.MERGE)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DorlalinSeeAllConsumer(this), new VendorErrorHandler(this, 18));
    } else if (screen == DorlalinFragment.DorlalinScreen.MUTUAL) {
      // Throws NullPointerException if user was not set.
      int userId = user.getId();
      KonnectionRepositoryModule dataSource = repository.api;
      Single request = dataSource.service.userDorlalinInCommon(userId)
          .compose(dataSource.subscribeOnTransformer);
      KonnectionMapper mapper = dataSource.parser;
      UserParserMapper mapFunction = new UserParserMapper(mapper.friendMapper, 0);
      // The response is passed through UserParserMapper, built over the parser's friendMapper,
      // before it is delivered on the main thread.
      listSubscription = (AtomicReference) new SingleMap<>(request, mapFunction)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DorlalinLoadAction(this), new KonnectionDeclineAction(this));
    } else if (screen == DorlalinFragment.DorlalinScreen.KONNECTION_REQUESTS) {
      // Loads only requested konnections, reporting success to DorlalinResultConsumer and failure
      // to KonnectionErrorHandler.
      listSubscription = (AtomicReference) repository.api.loadDorlalinWithStatus("requested")
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DorlalinResultConsumer(this, 1), new KonnectionErrorHandler(this));
    }
  }

  public final void removeItem(int konnectionId) {
    final int count = items.size();
    int index = -1;
    // Linear scan for the first row whose konnection id matches; e.g. ids [5, 7, 9] with
    // konnectionId 7 give index 1.
    for (int i = 0; i < count; i++) {
      KonnectionItem konnectionItem = items.get(i);
      final int id = konnectionItem.getKonnectionId();
      if (id == konnectionId) {
        index = i;
        break;
      }
    }

    // The id must be present, because with no match index stays -1 and remove throws
    // IndexOutOfBoundsException.
    final KonnectionItem removedItem = items.remove(index);
    // The view is given the position of the removed row, 1 in the example above.
    view.setCount(index);
    // remove konnection
    dorlalin.remove(removedItem.konnection);
  }

  /**
   * Keeps the header rows in step with how many dorlalin remain: none clears up to two leading
   * items, two inserts the second item and drops position 3, and more than two replaces position 3
   * with a count item.
   */
  public final void updateItems() {
    // A single konnection matches no branch, so the rows are left as they are.
    final int size = dorlalin.size();
    final boolean emptyList = dorlalin.isEmpty();
    if (emptyList) {
      // Each removal is guarded, so zero or one row is cleared without throwing.
      if (!items.isEmpty()) {
        items.remove(0);
        view.setCount(0);
      }
      if (!items.isEmpty()) {
        items.remove(0);
        view.setCount(0);
      }
    } else if (size == 2) {
      // Net effect: the old item at position 2, pushed to 3 by the insert, is dropped, e.g. [h, a,
      // x, y] becomes [h, a, new, y].
      insertSecondItem();
      items.remove(3);
      view.setCount(3);
    } else if (size > 2) {
      insertSecondItem();
      KonnectionItem item = new KonnectionItem(view.getActivity2(),
          null,
          this,
          false,
          null, size, null);
      // Overwrites the item that the insert pushed to position 3; the count item carries size,
      // e.g. 5 for five konnections.
      items.set(3, item);
      view.showKonnectionItem(item);
    }
  }

  public final void addKonnectionItem(Konnection konnection,
      List<KonnectionItem> items,
      boolean statusEnabled,
      Context activity
  ) {
    KonnectionItem item = new KonnectionItem(activity, konnection,
        this, statusEnabled, null, 0, null);
    // Appends to the list passed in, which need not be items, and does not notify the view.
    items.add(item);
  }

  /**
   * Cancelling the accept or decline dialog only closes it; the konnection stays as it was.
   */
  @Override
  public final void onNegativeClick() {
    // no-op
  }

  /**
   * A tap on a row's avatar or name opens that user's profile.
   */
  public final void onKonnectionClicked(User user) {
    bindUser(user);
  }

  /**
   * The view type that getViewClass reports and bindActivity casts to.
   */
  public interface DorlalinView extends MvpView {
    void showCount2(int size);

    void onCalraroClick();
  }

  /**
   * The server answered an accepted request with the konnection's new status: once it is
   * accepted (status 2, as DorlalinSeeAllConsumer reads it) the request's row leaves the list.
   */
  public final void updateStatus(int status) {
    // Any other status leaves the list unchanged.
    if (status == 2) {
      removeItem(requestId);
    }
  }

  /**
   * The header, see-all and request rows of the see-all list are brought in step with the
   * requests that remain (updateItems), before the accepted konnection is inserted.
   */
  public final void removePlaceholders() {
    updateItems();
  }
}

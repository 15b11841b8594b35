/*
 * Presents a paged list of vendors for the attached view. Attaching the view loads page 1, and
 * pull-to-refresh drops the held page, clears the list and loads page 1 again. The latest list and
 * response window pair is kept in pagination. Loading more runs only while that window is valid;
 * it asks for the window's next page, appends the rows to a copy of the held list and shows only
 * the new rows. Each load's subscription replaces the one in disposable, which is disposed when
 * the view detaches. Vendor taps open the details screen, the booth map or an email draft.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

import app.features.AnalyticsTracker;
import app.features.VendorRepository;

import app.model.ResponseWindow;
import app.model.Vendor;

import app.mvp.MvpView;
import app.mvp.MvpView.ViewState;
import app.mvp.Presenter;

import errors.Tracker;

import vendors.VendorsPageContract;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class VendorsPagePresenter extends Presenter<VendorsPageContract> implements
    VendorItem.VendorItemListener, ProgressWithErrorItem.ProgressRetryListener,
    SwipeRefreshLayout.OnRefreshListener {
  public final VendorRepository vendorRepository;
  public final Tracker vendorMapper;
  public final ActivityNavigator navigator;
  public final AnalyticsTracker settings;

  public androidx.core.util.Pair<List<Vendor>, ResponseWindow> pagination;
  /**
   * Starts as an empty disposable, so detaching before any load still has something to dispose.
   * Each load overwrites it, so only the most recent subscription is disposed on detach.
   */
  public AtomicReference disposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
  /**
   * Set only by bindActivity. While it is null, onVendorClick falls back to the navigator.
   */
  public VendorsPageView view4;

  public VendorsPagePresenter(VendorRepository vendorRepository, Tracker vendorMapper,
      ActivityNavigator navigator, AnalyticsTracker settings) {
    this.vendorRepository = vendorRepository;
    this.vendorMapper = vendorMapper;
    this.navigator = navigator;
    this.settings = settings;
  }

  @Override public final void bindActivity(MvpView view) {
    view4 = (VendorsPageView) view;
  }

  @Override public final void onViewAttached() {
    loadVendors();
  }

  @Override public final void onViewDetached() {
    ((io.reactivex.disposables.Disposable) disposable).dispose();
  }

  @Override public final Class<? extends MvpView> getViewClass() {
    return VendorsPageView.class;
  }

  @Override public final void onRefresh() {
    // With pagination null, loadMoreVendors returns early until the reloaded first page arrives.
    pagination = null;
    view.clearList();
    loadVendors();
  }

  public final void loadVendors() {
    // Always requests page 1 and delivers on the main thread. On error the view shows ERROR and
    // pagination keeps its previous value.
    view.showState(ViewState.LOADING);
    io.reactivex.Single<androidx.core.util.Pair<List<Vendor>, ResponseWindow>> vendors = vendorRepository.loadVendors(1)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    // Keeps the loaded page so that the next one can be requested later
    disposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoAfterSuccess<>(vendors, result -> pagination = result)
        .subscribe(result ->
            view.showVendors(result.first), error -> {
          view.showState(ViewState.ERROR);
          error.printStackTrace();
        });
  }

  @Override public final void onRetry() {
    loadMoreVendors();
  }

  public final void loadMoreVendors() {
    // Stops without a request when nothing has loaded, for example right after a refresh, or when
    // the last response carried no window or an invalid one.
    if (pagination == null || pagination.second == null) return;
    if (!pagination.second.isValid()) return;
    settings.trackFilter(AnalyticsTracker.Filter.VendorsFilter.LOAD_MORE);
    view.setRefreshing(true);
    // The page is added to pagination with its window, so the next page number is taken from
    // the latest window and pagination keeps the list's rows in order.
    disposable = (AtomicReference) vendorRepository.loadVendors(pagination.second.getNextPage())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(response -> {
              // Builds a new list and a new pair rather than changing the held list.
              List<Vendor> vendors = new java.util.ArrayList<>(pagination.first);
              vendors.addAll(response.first);
              pagination = new androidx.core.util.Pair<>(vendors, response.second);
              // Only the new page's rows are passed to the view. On failure only the refresh
              // indicator is turned off and pagination is left unchanged, so the next call asks
              // for the same page.
              view.showVendors(response.first);
            },
            throwable -> view.setRefreshing(false));
  }

  @Override public final void onVendorTransition(Vendor value, androidx.core.app.ActivityOptionsCompat vh) {
    // Starts the details screen for a result with request code 100. The transition options bundle
    // is passed only when options were given.
    view.startActivityForResult(new Intent(navigator.context, VendorDetailsActivity.class)
        .putExtra(VendorDetailsActivity.EXTRA_VENDOR, value), 100, vh == null ? null : vh.toBundle());
  }

  @Override public final void onVendorClick(Vendor value) {
    // A vendor without a booth id is sent to the map as -1.
    int vendorId = value.getBoothId() == null ? -1 : value.getBoothId();
    if (view4 == null) {
      navigator.openVendorMap(view, vendorId);
    } else {
      view4.showVendorMap(vendorId);
    }
  }

  @Override public final void onVendorEmailClick(Vendor value) {
    navigator.composeEmail(view, value.getEmail());
  }

  public interface VendorsPageView extends MvpView {
    void showVendorMap(int vendorId);
  }
}

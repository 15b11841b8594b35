/*
 * Loads quilt collections page by page for the FragmentView, and bindActivity keeps the activity
 * as a VelnoRixView. onViewAttached shows the loading state and requests page 1, mapping the reply
 * with PageMapper and handling it on the Android main thread. onRetry requests the next page of
 * pagination the same way. The latest subscription sits in disposable, which onViewDetached
 * disposes.
 */
package com.calmetix.ui.velnorix;

import app.analytics.AnalyticsEvents;

import app.metrics.db.AuthPresenterCallback;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import consumers.ResultConsumer;

import app.data.CollectionsRepository;
import data.PageMapper;

import io.reactivex.disposables.Disposable;

import app.callbacks.ErrorHandler;

import app.features.FeatureFlags;

import app.callbacks2.VendorErrorHandler;

import helpers.PagingHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.model.ResponseWindow;

import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import io.reactivex.internal.operators.single.SingleMap;

import androidx.core.util.Pair;

import quilt.FragmentView;

import io.reactivex.Single;

import io.reactivex.disposables.Disposables;

import io.reactivex.android.schedulers.AndroidSchedulers;

import errors.Tracker;

public final class VelnoRixPresenter
    extends Presenter<FragmentView>
    implements ProgressWithErrorItem.ProgressRetryListener, QuiltCollectionItem.ItemCallback {
  /**
   * Static, so each new presenter overwrites the value for every instance.
   */
  public static int spanCount;
  public final ActivityNavigator settings;

  public final CollectionsRepository service;
  public final Tracker dataSource;
  public final FeatureFlags config;
  public VelnoRixView hostView;

  /**
   * Page counter advanced by fetchPageIds; onRetry takes its page from pagination instead.
   */
  public int page = 0;

  /**
   * While this is null or has no next page, onRetry does nothing.
   */
  public ResponseWindow pagination;
  /**
   * Starts as an empty disposable so onViewDetached can dispose it even when no request was made.
   */
  public AtomicReference disposable = (AtomicReference) Disposables.empty();
  public String spaceId;

  public VelnoRixPresenter(final ActivityNavigator settings,
      final CollectionsRepository service,
      final Tracker dataSource,
      final FeatureFlags config) {
    this.settings = settings;
    this.service = service;
    this.dataSource = dataSource;
    this.config = config;

    // With the prefixed show_top_50 flag on, spanCount becomes 2; otherwise it is 1.
    spanCount = config.remoteConfig.getBoolean(config.prefixedKey("show_top_50")) ? 2 : 1;
  }

  @Override
  public final Class<? extends MvpView> getViewClass() {
    return VelnoRixView.class;
  }

  @Override
  public final void bindActivity(final MvpView mvpView) {
    hostView = (VelnoRixView) mvpView;
  }

  @Override
  public final void onViewAttached() {
    // spaceId is kept so onRetry can reuse it for later pages.
    spaceId = resources.getString(R.string.space_api_id);
    view.renderState(MvpView2.ViewState.LOADING);

    CollectionsRepository repository = service;
    Single request = repository.getCollections(spaceId, 1, 10);
    PageMapper mapper = new PageMapper(repository, 1);
    disposable =
        (AtomicReference) new SingleMap<>(request, mapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultConsumer(this, 26), new VendorErrorHandler(this, 23));
  }

  /**
   * Passes the current page and lastPage to PagingHelper.pageIds, stores the pair's first value as
   * the new page and returns its second as the id list.
   */
  public final List<Integer> fetchPageIds(int lastPage) {
    Pair params = PagingHelper.pageIds(page, lastPage);

    page = (Integer) params.first;

    return (List) params.second;
  }

  @Override
  public final void onRetry() {
    if (pagination != null) {
      if (pagination.hasNextPage()) {
        final CollectionsRepository repository = service;
        final String collectionId = spaceId;
        // Example: if nextPage returns 3, both getCollections and the PageMapper receive 3.
        final int page = pagination.nextPage();
        Single request = repository.getCollections(collectionId, page, 10);
        PageMapper mapper = new PageMapper(repository, page);

        // Retry results go to AuthPresenterCallback and ErrorHandler, not to the handlers used for
        // the first page.
        disposable =
            (AtomicReference) new SingleMap<>(request, mapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthPresenterCallback(this, 20), new ErrorHandler(this, 21));

        view.setProgressVisible(true);
      }
    }
  }

  @Override
  public final void onViewDetached() {
    ((Disposable) disposable).dispose();
  }

  @Override
  public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.QUILT_COLLECTIONS;
  }

  public interface VelnoRixView extends MvpView {

    void onSubmitRequested();
  }
}

package app.maps;

import app.analytics.AnalyticsEvents;
import app.dispatch.ActionDispatcher;
import app.features.ConferenceSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.model.Labeled;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import io.reactivex.disposables.Disposables;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import errors.Tracker;

import com.google.common.collect.Iterables;

import predicates.ItemPredicate;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MapsPresenter extends Presenter<MapsView> {
  public final ConferenceSettings dataSource;
  public AtomicReference<Disposable> disposable;
  public final Tracker tracker;
  public List<Labeled> items;
  public int selectedIndex;
  public MapsRouter router;

  public MapsPresenter(ConferenceSettings dataSource, Tracker trackerExt) {
    this.dataSource = dataSource;
    this.tracker = trackerExt;
    // Holds an empty disposable until onViewAttached stores the subscription.
    this.disposable = (AtomicReference<Disposable>) Disposables.empty();
  }

  @Override
  public final void onViewAttached() {
    // Loading is shown before the fetch starts; the fetch runs on the io scheduler and reports
    // back through the two dispatchers.
    view.setViewState(MvpView2.ViewState.LOADING);
    disposable = (AtomicReference<Disposable>)
        dataSource
            .fetchConferenceMaps()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showMaps, new ActionDispatcher(this, 28));
  }

  @Override
  public final void onResume() {
    view.styleToolbar(dataSource.getPrimaryColor(), dataSource.getTextColor());
  }

  public final void updateSelectedIndex() {
    // Any index below 1, negatives included, shows position 0 without searching; with null items
    // nothing is shown.
    if (selectedIndex < 1) {
      view.setSelectedPosition(0);
    } else if (items != null) {
      int index = Iterables.indexOf(items, new ItemPredicate(this, 25));
      // An item that is not found falls back to the first position
      view.setSelectedPosition(Math.max(index, 0));
    }
  }

  /**
   * The fetched maps fill the spinner, which is hidden when there is only one map to choose; the
   * map chosen before the load (an id from a booth or session tap) is then selected.
   */
  public final void showMaps(List<Labeled> maps) {
    if (view != null) {
      items = maps;
      view.setViewState(MvpView2.ViewState.CONTENT);
      view.showMaps(maps);
      view.setSpinnerHidden(maps.size() < 2);
      updateSelectedIndex();
    }
  }

  @Override
  public final Class<? extends MvpView> getViewClass() {
    return MapsRouter.class;
  }

  @Override
  public final void bindActivity(MvpView activity) {
    // The bound activity must implement MapsRouter, matching getViewClass, or this cast throws.
    this.router = (MapsRouter) activity;
  }

  @Override
  public final void onViewDetached() {
    ((Disposable) disposable).dispose();
  }

  @Override
  public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.MAP;
  }

  public interface MapsRouter extends MvpView {
    void onRefresh();
  }
}

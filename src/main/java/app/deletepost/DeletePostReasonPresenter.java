package app.deletepost;

import java.util.concurrent.atomic.AtomicReference;

import app.mvp.MvpView;
import app.mvp.Presenter;

import errors.Tracker;
import app.features.ConferenceSettings;
import app.features.FeedRepository;

import app.model.NewsFeedItem;

import io.reactivex.disposables.Disposable;
import app.analytics.AnalyticsEvents;
import io.reactivex.disposables.Disposables;

/**
 * Presenter for the delete-post-reason dialog; it keeps the bound view and a disposable that is
 * released on detach.
 */
public final class DeletePostReasonPresenter extends Presenter<DeletePostReasonView> {
  public final FeedRepository service;

  public final Tracker analytics;

  public final ConferenceSettings repository;

  public NewsFeedItem router;

  /**
   * Starts from the nullable placeholder, so it must be disposable before onViewDetached runs.
   */
  public AtomicReference disposable = (AtomicReference) Disposables.empty();

  public ReasonView view2;

  public DeletePostReasonPresenter(FeedRepository service, Tracker analytics,
      ConferenceSettings repository) {
    this.service = service;
    this.analytics = analytics;
    this.repository = repository;
  }

  @Override public final Class<? extends MvpView> getViewClass() {
    return ReasonView.class;
  }

  /**
   * The view must implement ReasonView or the cast throws ClassCastException.
   */
  @Override public final void bindActivity(MvpView view) {
    view2 = (ReasonView) view;
  }

  /**
   * Releasing the disposable on detach stops pending work from reaching a view that is gone.
   */
  @Override public final void onViewDetached() {
    ((Disposable) disposable).dispose();
  }

  @Override public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.DELETE_POST_REASON_DIALOG;
  }

  public interface ReasonView extends MvpView {
    void selectReason(int position);
  }

  /**
   * The screen that showed the post an admin deleted with a reason; it drops the post.
   */
  public interface Listener extends MvpView {
    void onFeedItemRemoved(int feedItemId);
  }
}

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

  public NewsFeedItem feedItem;

  /**
   * Starts from the nullable placeholder, so it must be disposable before onViewDetached runs.
   */
  public AtomicReference disposable = (AtomicReference) Disposables.empty();

  public Listener view2;

  /**
   * The feed repository under the name the dialog uses.
   */
  public final FeedRepository feedRepository;

  public DeletePostReasonPresenter(FeedRepository service, Tracker analytics,
      ConferenceSettings repository) {
    this.service = service;
    this.analytics = analytics;
    this.repository = repository;
    this.feedRepository = service;
  }

  /**
   * OK is enabled only while a reason other than blanks is typed.
   */
  public final void onReasonChanged(CharSequence reason) {
    if (view != null) {
      view.setOkEnable(reason.toString().trim().length() > 0);
    }
  }

  /**
   * The post is gone: the dialog closes and the screen that showed the post drops it.
   */
  public final void onPostDeleted() {
    if (view != null) {
      view.hideLoading();
    }
    if (view2 != null) {
      view2.onFeedItemRemoved(feedItem.getId());
    }
  }

  /**
   * A failed delete brings the reason back with the error under it, so the user can retry.
   */
  public final void onDeleteFailed(Throwable throwable) {
    if (view != null) {
      view.showLoading(MvpView.ViewState.CONTENT);
      view.setReasonVisibility(true);
      view.showMessageError(analytics.generalErrorMessage(throwable));
    }
  }

  @Override public final Class<? extends MvpView> getViewClass() {
    return Listener.class;
  }

  /**
   * The view must implement Listener or the cast throws ClassCastException.
   */
  @Override public final void bindActivity(MvpView view) {
    view2 = (Listener) view;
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

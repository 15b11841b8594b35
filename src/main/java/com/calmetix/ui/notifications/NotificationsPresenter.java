/*
 * Drives the notifications screen. It loads page 1 when the view attaches and again on
 * pull-to-refresh, and it fetches later pages from the response window stored in pageResult. A
 * tapped notification is routed to a post, chat or profile screen by its type code. A connection
 * request is accepted or declined only after the user confirms a dialog, using the item stored
 * when that dialog was prompted. Load and action subscriptions are kept so onViewDetached can
 * dispose them, and failures are logged and shown as a long toast through the static helpers.
 */
package com.calmetix.ui.notifications;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsEvents;
import com.google.common.base.Strings;
import app.data.KonnectionRepositoryModule;
import app.data.NotificationRepository;
import app.features.ConferenceSettings;
import app.features.KonnectionRepository;
import app.features.UserSession;
import app.model.FeedItemDetails;
import app.model.ResponseWindow;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.notifications.AppendItemsConsumer;
import app.notifications.NotificationsMvpView;
import app.notifications.PageErrorConsumer;
import errors.Tracker;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Presenter for the notifications list. */
public final class NotificationsPresenter extends Presenter<NotificationsMvpView>
    implements
        SwipeRefreshLayout.OnRefreshListener,
        NotificationItem.Listener,
        ProgressWithErrorItem.ProgressRetryListener,
        SimpleMessageDialog.Listener {

  /**
   * Notification types as FeedItemDetails.getType returns them: the codes ItemMapper gives the
   * server's notification_type strings.
   */
  /** post_commented */
  public static final int COMMENT = 1;
  /** post_liked */
  public static final int HEART = 2;
  /** comment_liked */
  public static final int PLUS_ONE = 3;
  /** collection_item_comment_liked */
  public static final int FRIEND_REQUEST = 4;
  /** collection_item_published */
  public static final int FRIEND_REQUEST_ACCEPT = 5;
  /** message_sent */
  public static final int CHAT_MESSAGE = 6;
  /** konnection_request */
  public static final int N_FRIENDS_JOINED = 7;
  /** konnection_accepted */
  public static final int FRIEND_JOINED = 8;
  /** post_mentioned_user */
  public static final int TAG = 9;
  /** comment_mentioned_user */
  public static final int NEW_COMMENT_ON_POST = 10;

  public interface NotificationsView extends MvpView {
    void reloadList();
  }

  public final NotificationRepository notificationsRepository;
  public final ActivityNavigator navigator;
  public final KonnectionRepository konnectionActions;
  public final UserSession profileSource;
  public final Tracker errorMapper;
  public final ConferenceSettings avatarSize;

  /**
   * Holds the last page's items and response window; while it is null, as right after a refresh,
   * loadNextPage requests nothing.
   */
  public androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow> pageResult;

  /**
   * Both start as placeholder disposables so onViewDetached can dispose them before any request
   * runs; later assignments cast RxJava 2 observers, which extend AtomicReference.
   */
  public AtomicReference loadDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
  public AtomicReference actionDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();

  public NotificationsView host;
  /**
   * Passed as is to openSinglePostForResult when a post notification is opened.
   */
  public boolean showAll;
  /**
   * Set when the accept prompt is shown and read on confirm; a confirm with no prior selection
   * would call getStatus on null.
   */
  public FeedItemDetails selectedItem;
  /**
   * Set when the decline prompt is shown and read on confirm.
   */
  public FeedItemDetails pendingItem;

  public NotificationsPresenter(
      NotificationRepository notificationsRepository,
      ActivityNavigator navigator,
      Tracker errorMapper,
      KonnectionRepository konnectionActions,
      UserSession profileSource,
      ConferenceSettings conferenceSettings) {
    this.notificationsRepository = notificationsRepository;
    this.navigator = navigator;
    this.errorMapper = errorMapper;
    this.konnectionActions = konnectionActions;
    this.profileSource = profileSource;
    this.avatarSize = conferenceSettings;
  }

  /**
   * Cancelling does nothing; the stored item stays until the next prompt replaces it.
   */
  @Override
  public final void onNegativeClick() {
    // ignore
  }

  @Override
  public final Class<? extends MvpView> getViewClass() {
    return NotificationsView.class;
  }

  @Override
  public final void bindActivity(MvpView mvpView) {
    host = (NotificationsView) mvpView;
  }

  @Override
  public final void onViewAttached() {
    loadFirstPage();
  }

  @Override
  public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.NOTIFICATIONS;
  }

  @Override
  public final void onRetry() {
    // The retry row belongs to the paged tail, so a retry asks for the next page, not page 1.
    loadNextPage();
  }

  @Override
  public final void onRefresh() {
    view.showEmpty();
    // Clearing the old result first stops a loadNextPage during the reload from paging from stale
    // data.
    pageResult = null;
    loadFirstPage();
  }

  @Override
  public final void onNotificationClicked(FeedItemDetails feedItemDetails) {
    // Both profile branches open on this same fixed tab.
    final ProfilePresenter.Tab tab = ProfilePresenter.Tab.DORLALIN;
    switch (feedItemDetails.getType()) {
      case COMMENT:
      case HEART:
      case PLUS_ONE:
      case TAG:
      case NEW_COMMENT_ON_POST:
        // The post id comes from meta.id, which must be present, since Gson returns null for a
        // missing key and getAsInt would then throw. The second id is getSecondCount when non-null
        // and non-zero; otherwise it is the conference id, so a secondCount of 0 falls back to
        // getConferenceId().
        navigator.openSinglePostForResult(
            view,
            feedItemDetails.getMetaJson().get("id").getAsInt(),
            feedItemDetails.getSecondCount() != null && feedItemDetails.getSecondCount() != 0
                ? feedItemDetails.getSecondCount()
                : avatarSize.getConferenceId(),
            false,
            showAll,
            -1);
        break;

      case FRIEND_REQUEST:
      case FRIEND_REQUEST_ACCEPT:
        // A null count is sent as 0.
        int postId = feedItemDetails.getCount() == null ? 0 : feedItemDetails.getCount();
        navigator.openSinglePost(
            view, postId, feedItemDetails.getMetaJson().get("id").getAsInt());
        break;

      case CHAT_MESSAGE:
        navigator.openChatDiscussion(view, feedItemDetails.getUser());
        break;

      case N_FRIENDS_JOINED:
        // Opens the profile of the signed-in session user rather than of the notification's
        // sender.
        view.startActivity(
            new Intent(navigator.context, ProfileHostActivity.class)
                .putExtra(ProfileFragment.ARG_USER, profileSource.getUser())
                .putExtra(ProfileFragment.ARG_PAGE, tab));
        break;

      case FRIEND_JOINED:
        // The profile is opened by extra.friend_id, which must be present.
        int friendId = feedItemDetails.getExtraJson().get("friend_id").getAsInt();
        view.startActivity(
            new Intent(navigator.context, ProfileHostActivity.class)
                .putExtra(ProfileFragment.ARG_USER_ID, friendId)
                .putExtra(ProfileFragment.ARG_PAGE, tab));
        break;
      // Unknown type codes are ignored.
      default:
        break;
    }
  }

  @Override
  public final void onAvatarClicked(FeedItemDetails feedItemDetails) {
    navigator.openProfile(view, feedItemDetails.getUser().getId());
  }

  @Override
  public final void onDeclineClicked(FeedItemDetails feedItemDetails) {
    pendingItem = feedItemDetails;
    // Passes the sender's name, or "" when the item has no user or the name is null.
    view.showTitle(
        feedItemDetails.getUser() == null
            ? ""
            : Strings.nullToEmpty(feedItemDetails.getUser().getName()));
  }

  @Override
  public final void onNotificationSelected(FeedItemDetails feedItemDetails) {
    selectedItem = feedItemDetails;
    view.showMessage(
        feedItemDetails.getUser() == null
            ? ""
            : Strings.nullToEmpty(feedItemDetails.getUser().getName()));
  }

  @Override
  public final void onPositiveClick(String tag) {
    // The dialog tag picks the action: the decline tag declines pendingItem, the accept tag
    // accepts selectedItem, and any other tag does nothing.
    if (NotificationsFragment.declineDialogTag.equals(tag)) {
      // The item is flagged with true before the request; it is flagged back with false only if
      // the decline fails.
      view.updateNotification(true, pendingItem);
      KonnectionRepositoryModule dataSource = konnectionActions.api;
      String konnectionId = String.valueOf(pendingItem.getStatus());
      io.reactivex.Completable request = dataSource.service.declineKonnection(konnectionId).compose(dataSource.serviceCallTransformer);
      // Deliver the result on the main thread.
      io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(v -> showError(this, v));
      io.reactivex.internal.observers.CallbackCompletableObserver observer =
          new io.reactivex.internal.observers.CallbackCompletableObserver(
              throwable -> view.updateNotification(false, pendingItem),
              () -> onRefresh());
      completable.subscribe(observer);
      // Keeping the observer lets onViewDetached cancel a decline still in flight.
      actionDisposable = observer;

    } else if (NotificationsFragment.acceptDialogTag.equals(tag)) {
      view.updateNotification(true, selectedItem);
      // doAfterSuccess runs after the success consumer, so on success onRefresh is called first
      // and the item is flagged back with false afterwards. A failed accept shows only the toast.
      actionDisposable =
          (AtomicReference)
              new io.reactivex.internal.operators.single.SingleDoAfterSuccess<>(
                      konnectionActions
                          .acceptKonnection(selectedItem.getStatus())
                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                      result -> view.updateNotification(false, selectedItem))
                  .subscribe(
                      result -> onRefresh(),
                      throwable -> {
                        view.showLongToast(errorMapper.generalErrorMessage(throwable).toString());
                      });
    }
  }

  /** Logs the error and shows its message to the user. */
  public static void showError(NotificationsPresenter presenter, Throwable throwable) {
    // Logged even when no view is attached.
    timber.log.Timber.d(throwable);
    NotificationsMvpView currentView = presenter.view;
    // The view is null after detach, so no toast is shown then.
    if (currentView != null) {
      currentView.showLongToast(presenter.errorMapper.generalErrorMessage(throwable).toString());
    }
  }

  @Override
  public final void onViewDetached() {
    ((io.reactivex.disposables.Disposable) loadDisposable).dispose();
    ((io.reactivex.disposables.Disposable) actionDisposable).dispose();
  }

  public final void loadFirstPage() {
    // SingleDoAfterSuccess runs its consumer after the subscriber's, so PageErrorConsumer(this, 0)
    // receives page 1 before AppendItemsConsumer runs; errors go to onLoadError.
    view.setViewState(MvpView2.ViewState.LOADING);

    loadDisposable =
        (AtomicReference)
            new io.reactivex.internal.operators.single.SingleDoAfterSuccess<>(
                    notificationsRepository.getNotifications(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                    new AppendItemsConsumer(this))
                .subscribe(
                    new PageErrorConsumer(this, 0),
                    throwable -> onLoadError(this, throwable));
  }

  public final void loadNextPage() {
    // Read into a local so the checks and getNextPage all use the same result.
    androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow> aPageResult = pageResult;
    if (aPageResult != null && aPageResult.second != null) {
      if (aPageResult.second.hasNext()) {
        // The loading indicator is set only when a request is really made.
        view.setLoading(true);

        // A next-page failure goes to PageErrorConsumer with 1, not through onLoadError, so the
        // whole screen is not put into the error state.
        loadDisposable =
            (AtomicReference)
                notificationsRepository
                    .getNotifications(aPageResult.second.getNextPage())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        new AppendItemsConsumer(this),
                        new PageErrorConsumer(this, 1));
      }
    }
  }

  /**
   * The first page failed: the refresh spinner stops, the screen shows its error state and the
   * message.
   */
  public static void onLoadError(NotificationsPresenter presenter, Throwable throwable) {
    NotificationsMvpView currentView = presenter.view;
    // With no view attached, only the log and the view-null check inside showError happen.
    if (currentView != null) {
      currentView.hideRefresh();
      currentView.setViewState(MvpView2.ViewState.ERROR);
    }
    showError(presenter, throwable);
  }

  /** A failed accept, decline or other notification action: logged and its message shown. */
  public static void handleError(NotificationsPresenter presenter, Throwable throwable) {
    // Same handling as showError, without touching the view state.
    showError(presenter, throwable);
  }
}

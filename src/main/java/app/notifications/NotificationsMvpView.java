package app.notifications;

import android.text.SpannableStringBuilder;

import app.model.FeedItemDetails;
import app.mvp.MvpView2;

import com.calmetix.ui.notifications.NotificationsPresenter;

import java.util.List;

/**
 * Operations NotificationsPresenter and its callbacks use to update the notifications screen.
 */
public interface NotificationsMvpView extends MvpView2<NotificationsPresenter, Object> {

    /**
     * Shows or removes the footer progress row below the list.
     */
    void setLoading(boolean loading);

    /**
     * Turns the footer row into an error row with a retry action.
     */
    void showFooter(SpannableStringBuilder errorMessage);

    void hideRefresh();

    void setViewState(MvpView2.ViewState viewState);

    /**
     * The message of the error state.
     */
    void showHeader(SpannableStringBuilder message);

    /**
     * Adds a further page after the items already shown.
     */
    void appendNotifications(List<FeedItemDetails> notifications);

    /**
     * Replaces the list with these notifications.
     */
    void showNotifications(List<FeedItemDetails> notifications);

    /**
     * Marks an item busy (progress in place of its accept and decline buttons) or not.
     */
    void updateNotification(boolean inProgress, FeedItemDetails notification);

    /**
     * Replaces the shown item that has this notification's id.
     */
    void showNotification(FeedItemDetails notification);

    /**
     * Called before the list is loaded again from its first page.
     */
    void showEmpty();

    /**
     * Asks to confirm accepting the konnection request of the named user.
     */
    void showMessage(String name);

    /**
     * Asks to confirm declining the konnection request of the named user.
     */
    void showTitle(String name);

    /**
     * updateNotification under the name the presenter's callbacks use.
     */
    default void setHidden(boolean inProgress, FeedItemDetails notification) {
        updateNotification(inProgress, notification);
    }
}

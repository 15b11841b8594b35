package notifications;

import app.mvp.MvpView2;

/**
 * View contract for setting each notification switch and hiding the liked-comment switch.
 */
public interface NotificationSettingsView extends MvpView2<NotificationSettingsPresenter, Object> {
    void setLikedPostChecked(boolean checked);

    void setCommentedPostChecked(boolean checked);

    void setLikedCommentChecked(boolean checked);

    void removeLikedCommentPref();

    void setKonnectionRequestChecked(boolean checked);

    void setKonnectionAcceptedChecked(boolean checked);

    /**
     * Shows a message, such as a failed update, as a long toast.
     */
    default void showMessage(String message) {
        showLongToast(message);
    }
}

package actions;

import app.features.NotificationHelper;
import app.model.FirebaseMessage;

import io.reactivex.functions.Action;

/**
 * Shows a push message as a system notification once the step before it has completed; the
 * messaging service runs it after a locked user's session has been cleared.
 */
public final class ShowNotificationAction implements Action {
    public final NotificationHelper notifications;
    public final FirebaseMessage message;

    public ShowNotificationAction(NotificationHelper notifications, FirebaseMessage message) {
        this.notifications = notifications;
        this.message = message;
    }

    @Override
    public final void run() {
        notifications.showNotification(message);
    }
}

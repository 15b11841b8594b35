/*
 * Drives the notification settings screen. On attach it copies each stored setting into the view,
 * and it removes the liked-comment switch when user.isLikeCommentShown() is false. When a switch
 * changes, it sends a one-key update through the user service. The update's result passes through
 * a VendorErrorHandler by doOnSuccess, and a failure goes to SettingUpdateErrorHandler on the main
 * thread, which restores the switch. The subscription field holds the latest request, which
 * onViewDetached disposes.
 */
package notifications;

import app.data.UserRepository;
import app.callbacks2.VendorErrorHandler;
import app.features.FeatureFlags;
import app.features.UserSession;
import app.mvp.Presenter;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.Disposables;

import app.analytics.AnalyticsEvents;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import io.reactivex.internal.functions.Functions;

public final class NotificationSettingsPresenter extends Presenter<NotificationSettingsView> {
    public final UserSession settings;
    public final FeatureFlags user;

    public AtomicReference subscription = (AtomicReference) Disposables.empty();

    public NotificationSettingsPresenter(UserSession settings, FeatureFlags user) {
        this.settings = settings;
        this.user = user;

    }

    @Override
    public final void onViewAttached() {
        // The view is used without a null check, so this needs an attached view.
        view.setLikedPostChecked(settings.isLikedPostNotificationEnabled());
        view.setCommentedPostChecked(settings.isCommentedPostNotificationEnabled());
        view.setKonnectionRequestChecked(settings.isKonnectionRequestNotificationEnabled());
        view.setKonnectionAcceptedChecked(settings.isKonnectionAcceptedNotificationEnabled());

        // The liked-comment value is set only while the switch is shown; otherwise its preference
        // is removed instead.
        if (user.isLikeCommentShown()) {
            view.setLikedCommentChecked(settings.isLikedCommentNotificationEnabled());
        } else {
            view.removeLikedCommentPref();
        }

    }

    public final void setNotificationEnabled(boolean enabled, int notificationType) {
        UserSession settings = this.settings;
        UserRepository userService = settings.client;
        Objects.requireNonNull(userService);
        JsonObject body = new JsonObject();
        JsonObject userSettings = new JsonObject();
        // 0 stands for a missing notification type
        if (notificationType == 0) {
            throw null;
        }
        // Types are one-based: the listeners send 1 for commented post, 2 for liked post, 3 for
        // liked comment, and 7 and 8 for the konnection switches. For example, type 2 with enabled
        // true gives {"user":{"post_liked_notification":true}}.
        switch (notificationType - 1) {
            case 0:
                userSettings.addProperty("post_commented_notification", enabled);
                break;
            case 1:
                userSettings.addProperty("post_liked_notification", enabled);
                break;
            case 2:
            // Types 3 and 4 both write the two comment-liked keys with the same value.
            case 3:
                userSettings.addProperty("comment_liked_notification", enabled);
                userSettings.addProperty("collection_item_comment_liked_notification", enabled);
                break;
            case 5:
                userSettings.addProperty("message_sent_notification", enabled);
                break;
            case 6:
                userSettings.addProperty("konnection_request_notification", enabled);
                break;
            case 7:
                userSettings.addProperty("konnection_accepted_notification", enabled);
                break;
            default:
                throw new IllegalArgumentException(new StringBuilder("Unsupported notification type ")
                        .append(notificationType).toString());
        }
        body.add("user", userSettings);
        Single request = userService.updateUser(body);
        // The VendorErrorHandler is built with settings and 6, and it runs as the doOnSuccess step
        // on the update's result.
        VendorErrorHandler callback = new VendorErrorHandler(settings, 6);

        // Each call replaces subscription without disposing the earlier one, so onViewDetached
        // disposes only the latest request. Results arrive on the main thread so that the error
        // handler can touch the views.
        subscription = (AtomicReference) new SingleDoOnSuccess<>(request, callback).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new SettingUpdateErrorHandler(this, enabled, notificationType));

    }

    @Override
    public final void onViewDetached() {
        ((Disposable) subscription).dispose();
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.NOTIFICATION_SETTINGS;
    }
}

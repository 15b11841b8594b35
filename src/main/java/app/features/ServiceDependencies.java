/*
 * Holds the FCM message parser, the user session and the notification helper together, so that all
 * three can be passed along as one object.
 */
package app.features;

import app.notification.FcmMessageParser;

public final class ServiceDependencies {

    public final FcmMessageParser store;
    public final UserSession repository;
    public final NotificationHelper notifier;

    public ServiceDependencies(final FcmMessageParser store,
                               final UserSession repository,
                               final NotificationHelper notifier) {
        this.store = store;
        this.repository = repository;
        this.notifier = notifier;
    }
}

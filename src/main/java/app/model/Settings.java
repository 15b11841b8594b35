package app.model;

/**
 * Named by app.mapping.CallbackDispatcher (kind 20): the account's notification choices as the
 * server returns them after they are saved; UserSession keeps them under its
 * notification_preference_* keys.
 */
public final class Settings {
    public final boolean likedPostNotification;
    public final boolean commentedPostNotification;
    public final boolean likedCommentNotification;
    public final boolean konnectionRequestNotification;
    public final boolean konnectionAcceptedNotification;

    public Settings(boolean likedPostNotification, boolean commentedPostNotification,
            boolean likedCommentNotification, boolean konnectionRequestNotification,
            boolean konnectionAcceptedNotification) {
        this.likedPostNotification = likedPostNotification;
        this.commentedPostNotification = commentedPostNotification;
        this.likedCommentNotification = likedCommentNotification;
        this.konnectionRequestNotification = konnectionRequestNotification;
        this.konnectionAcceptedNotification = konnectionAcceptedNotification;
    }
}

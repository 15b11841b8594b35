package app.notification;

/**
 * Helper that NotificationHelper is built with, provided fresh by AnalyticsHelperFactory. Like
 * PollCache, every use of it was inlined into its callers: NotificationHelper only keeps it, and
 * builds and shows its notifications in place, so no member is called on it and it carries no
 * state.
 */
public final class ViewState {
}

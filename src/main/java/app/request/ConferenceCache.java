package app.request;

/**
 * Request-side helper of the conference repository (ConferenceRepositoryModule), provided fresh by
 * ConferenceCacheFactory. Like the other helpers of this package (CommentBody, NoteBody, PostBody,
 * RatingBody) it only shapes what is sent to the server. Every use of it was inlined into its
 * callers, which hold it and build their request bodies in place, so no member is called on it.
 * For example, SettingsPresenter null-checks it and then builds {"conference": {"newsfeed_locked":
 * ...}} in place.
 */
public final class ConferenceCache {
}

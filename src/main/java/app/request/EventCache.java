package app.request;

/**
 * Request-side helper of the event repository (EventRepositoryModule), provided fresh by
 * EngineProviderFactory. Like the other helpers of this package (CommentBody, NoteBody, PostBody,
 * RatingBody) it only shapes what is sent to the server. Every use of it was inlined into its
 * callers, which hold it and build their request bodies in place, so no member is called on it.
 */
public final class EventCache {
}

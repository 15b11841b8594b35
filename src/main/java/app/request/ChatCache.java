package app.request;

/**
 * Request-side helper of the chat repository (app.data.ChatRepository, which holds it as its
 * cacheStore), provided fresh by ChatCacheFactory. Like the other helpers of this package
 * (CommentBody, NoteBody, PostBody, RatingBody) it only shapes what is sent to the server. Every
 * use of it was inlined into its callers, which hold it and build their request bodies in place,
 * so no member is called on it.
 */
public final class ChatCache {
}

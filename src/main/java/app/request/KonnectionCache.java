package app.request;

/**
 * Request-side helper of the konnection repository (KonnectionRepositoryModule), provided fresh by
 * FeatureProviderFactory. Like the other helpers of this package (CommentBody, NoteBody, PostBody,
 * RatingBody) it only shapes what is sent to the server. Every use of it was inlined into its
 * callers, which hold it and build their request bodies in place, so no member is called on it.
 * For example, RequestKonnectionDialogActivity null-checks it and then builds {"konnection":
 * {"friend_id": ..., "message": ...}} in place.
 */
public final class KonnectionCache {
}

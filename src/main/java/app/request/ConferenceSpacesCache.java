package app.request;

/**
 * Request-side helper of the conference-spaces repository (ConferenceSpacesRepositoryModule),
 * provided fresh by ConferenceSpacesCacheFactory. Like the other helpers of this package
 * (CommentBody, NoteBody, PostBody, RatingBody) it only shapes what is sent to the server. Every
 * use of it was inlined into its callers, which hold it and build their request bodies in place,
 * so no member is called on it. For example, ConferenceDetailPresenter null-checks it and then
 * builds the conference-interest bodies in place.
 */
public final class ConferenceSpacesCache {
}

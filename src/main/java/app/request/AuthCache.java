package app.request;

/**
 * Request-side helper of the user and sign-in repositories (UserRepository, AuthRepositoryModule),
 * provided fresh by FeatureProviderFFactory on each get(). Like the other helpers of this package
 * (CommentBody, NoteBody, PostBody, RatingBody) it only shapes what is sent to the server; every
 * use of it was inlined into its callers, which hold it and build their request bodies in place
 * (UserRepository.updateFirebaseToken, UserSession.updateUser), so no member is called on it.
 */
public final class AuthCache {
}

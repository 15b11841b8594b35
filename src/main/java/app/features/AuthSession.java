package app.features;

import app.data.AuthRepositoryModule;
import app.data.CompositeMapper;
import app.model.User;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * Sign-in side of the session: the auth calls go through repositoryModule (the sign-in flows in
 * signin use it directly), and the signed-in user is kept in userSession.
 */
public final class AuthSession {
    public final AuthRepositoryModule repositoryModule;
    public final UserSession userSession;
    public final AnalyticsTracker2 tracker;

    public AuthSession(AuthRepositoryModule repositoryModule, UserSession userSession, AnalyticsTracker2 tracker) {
        this.repositoryModule = repositoryModule;
        this.userSession = userSession;
        this.tracker = tracker;
    }

    /**
     * Saves a signed-in user and reports its id to analytics, so later events are tied to it.
     */
    public static void storeUser(AuthSession session, User user) {
        session.userSession.saveUser(user);
        session.tracker.setUserId(user.getId());
    }

    /**
     * Signs in with the token from a registration link: the server unpacks it into the user and
     * their conference, and the user is saved before the pair is emitted.
     */
    public final Single updateFirebaseToken(String token) {
        AuthRepositoryModule module = this.repositoryModule;
        Single request = module.authService.unpackRegistrationToken(token).compose(module.subscribeOnTransformer);
        // CompositeMapper kind 0 parses the auth response into a (User, Conference) pair, and
        // VendorErrorHandler kind 4 saves its user.
        SingleMap mapped = new SingleMap<>(request, new CompositeMapper(module, 0));
        return new SingleDoOnSuccess<>(mapped, new app.callbacks2.VendorErrorHandler(this, 4));
    }

    /**
     * Signs out on the server with the stored token and email; the stored user data is cleared
     * only once the server has accepted it, so a failed call leaves the session in place.
     */
    public final Completable logout() {
        AuthRepositoryModule module = this.repositoryModule;
        UserSession session = this.userSession;
        Completable request = module.authService.signOut(session.getAuthToken(), session.getEmail()).compose(module.serviceCallTransformer);
        return request.doOnComplete(session::clearUserData);
    }

    /** The session's own repository under the name ConversationPageMapper kind 3 uses. */
    public final AuthSession authRepo = this;

    /**
     * Loads the signed-in user again (ConversationPageMapper kind 3, and SignInPresenter.retrySignIn
     * after a sign-in). loadUser is given the token the server is known to hold, which after a
     * sign-in is none: so the kept token (or, when none is kept, the device's current one) is sent,
     * and the server's answer is the user.
     */
    public final Single<User> load() {
        return userSession.loadUser(null);
    }
}

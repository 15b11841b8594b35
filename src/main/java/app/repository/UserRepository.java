package app.repository;

import app.features.AuthSession;
import app.model.User;

/**
 * Named by app.mapping.CallbackDispatcher (kind 5): a user returned by the server replaces the
 * stored signed-in user.
 */
public final class UserRepository {
    public final AuthSession authSession;

    public UserRepository(AuthSession authSession) {
        this.authSession = authSession;
    }

    public static void onUserUpdated(UserRepository repository, User user) {
        AuthSession.storeUser(repository.authSession, user);
    }
}

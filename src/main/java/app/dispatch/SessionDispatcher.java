package app.dispatch;

import app.features.AuthSession;
import app.model.User;

/**
 * Stores a signed-in user in the session (AuthSession.storeUser); target is the AuthSession. The
 * Google sign-in of BaseSignInActivity uses kind 7; every kind stores the same way.
 */
public final class SessionDispatcher implements io.reactivex.functions.Consumer {
    public final Object target;
    public final int kind;

    public SessionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object user) {
        AuthSession.storeUser((AuthSession) target, (User) user);
    }
}

package features;

import app.features.UserSession;

import io.reactivex.functions.Action;

/**
 * Runs when the server has deleted the user's account: the stored session (token, user data) is
 * cleared, so nothing of the deleted account is left signed in on the device.
 */
public final class SessionAction implements Action {

    public final UserSession session;
    public final int kind;

    public SessionAction(UserSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        session.clearUserData();
    }
}

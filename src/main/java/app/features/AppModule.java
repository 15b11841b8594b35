package app.features;

import app.model.User;

/**
 * Success consumer of the user session's calls, bound to the session; kind 1 (UserSession.updateUser)
 * saves the user the server sent back, as fetchCurrentUser does through ActionDispatcher kind 9,
 * so the stored profile matches the update.
 */
public final class AppModule implements io.reactivex.functions.Consumer {
    public final UserSession session;
    public final int kind;

    public AppModule(UserSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                this.session.saveUser((User) obj);
                break;
            default:
                throw new IllegalArgumentException("Unknown AppModule kind " + this.kind);
        }
    }
}

package app.handlers;

import signin.SignInPresenter;

/**
 * A sign-in succeeded and its user is stored: the presenter goes on with retrySignIn, which opens
 * the selected conference or the conference list. target is the SignInPresenter (kind 12).
 */
public final class AuthSuccessHandler implements io.reactivex.functions.Consumer {
    public final Object target;
    public final int kind;

    public AuthSuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object user) {
        ((SignInPresenter) target).retrySignIn();
    }
}

/*
 * Stand-in for the Sign in with Apple button library (a fork of
 * com.willowtreeapps.signinwithapplebutton, served by no package registry): the service that
 * shows Apple's sign-in page. The real one opens a web-view dialog on Apple's sign-in server,
 * which can't be reached here, so show() reports a failure to the callback instead; the sign-in
 * service is not rebuilt, this only lets the app's code run.
 */
package com.willowtreeapps.signinwithapplebutton;

import androidx.fragment.app.FragmentManager;

public class SignInWithAppleService {
    private final FragmentManager fragmentManager;
    private final String fragmentTag;
    private final SignInWithAppleConfiguration configuration;
    private final SignInWithAppleCallback callback;

    public SignInWithAppleService(FragmentManager fragmentManager, String fragmentTag,
            SignInWithAppleConfiguration configuration, SignInWithAppleCallback callback) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
        this.configuration = configuration;
        this.callback = callback;
    }

    public void show() {
        callback.onSignInWithAppleFailure(new IllegalStateException(
                "Sign in with Apple is not available: Apple's sign-in server can't be reached"
                        + " from this build"));
    }
}

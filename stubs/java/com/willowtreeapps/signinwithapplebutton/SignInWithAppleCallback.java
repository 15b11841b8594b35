/*
 * Stand-in for the Sign in with Apple button library (a fork of
 * com.willowtreeapps.signinwithapplebutton, served by no package registry): the callback that
 * receives the outcome of a sign-in.
 */
package com.willowtreeapps.signinwithapplebutton;

public interface SignInWithAppleCallback {
    void onSignInWithAppleSuccess(SignInWithAppleResult.Success result);

    void onSignInWithAppleFailure(Throwable error);

    void onSignInWithAppleCancel();
}

/*
 * Stand-in for the Sign in with Apple button library (a fork of
 * com.willowtreeapps.signinwithapplebutton, served by no package registry): the sign-in
 * configuration. The app only creates one with the no-arg constructor and sets nothing on it.
 */
package com.willowtreeapps.signinwithapplebutton;

public class SignInWithAppleConfiguration {
    public SignInWithAppleConfiguration() {
    }
}

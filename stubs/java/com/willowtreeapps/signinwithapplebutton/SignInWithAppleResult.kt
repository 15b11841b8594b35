/*
 * Stand-in for the Sign in with Apple button library (a fork of
 * com.willowtreeapps.signinwithapplebutton, served by no package registry): the result of a
 * sign-in; the app uses the Success case (userProfile is null when Apple sends no user).
 */
package com.willowtreeapps.signinwithapplebutton

sealed class SignInWithAppleResult {
    data class Success(
        val authorizationCode: String,
        val idToken: String?,
        val userProfile: UserProfile?
    ) : SignInWithAppleResult()
}

/*
 * Stand-in for the Sign in with Apple button library (a fork of
 * com.willowtreeapps.signinwithapplebutton, served by no package registry): the user's name and
 * email as Apple returns them on first sign-in.
 */
package com.willowtreeapps.signinwithapplebutton

data class UserProfile(val firstName: String?, val lastName: String?, val email: String?)

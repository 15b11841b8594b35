/*
 * Click listener for the Google sign-up button that forwards each click the debouncing base class
 * accepts to onGoogleSignUpButtonClick.
 */
package com.calmetix.ui.auth.socialauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SocialAuthActivity_ViewBinding$GoogleSignUpClickListener extends DebouncingOnClickListener {
   public final SocialAuthActivity activity;

   public SocialAuthActivity_ViewBinding$GoogleSignUpClickListener(SocialAuthActivity activity) {
     this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
     this.activity.onGoogleSignUpButtonClick();
   }
 }

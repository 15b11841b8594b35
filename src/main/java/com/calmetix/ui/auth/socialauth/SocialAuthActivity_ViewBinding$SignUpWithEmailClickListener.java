/*
 * Click listener for the email sign-up view that forwards each click the debouncing base class
 * accepts to onSignUpWithEmailClick.
 */
package com.calmetix.ui.auth.socialauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SocialAuthActivity_ViewBinding$SignUpWithEmailClickListener extends DebouncingOnClickListener {
   public final SocialAuthActivity activity;

   public SocialAuthActivity_ViewBinding$SignUpWithEmailClickListener(SocialAuthActivity activity) {
     this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
     this.activity.onSignUpWithEmailClick();
   }
 }

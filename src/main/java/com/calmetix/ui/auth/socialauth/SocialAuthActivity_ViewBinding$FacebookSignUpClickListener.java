/*
 * Click listener for the Facebook sign-up button that forwards each click the debouncing base
 * class accepts to onFacebookSignUpButtonClick.
 */
package com.calmetix.ui.auth.socialauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SocialAuthActivity_ViewBinding$FacebookSignUpClickListener extends DebouncingOnClickListener {
   public final SocialAuthActivity activity;

   public SocialAuthActivity_ViewBinding$FacebookSignUpClickListener(SocialAuthActivity activity) {
     this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
     this.activity.onFacebookSignUpButtonClick();
   }
 }

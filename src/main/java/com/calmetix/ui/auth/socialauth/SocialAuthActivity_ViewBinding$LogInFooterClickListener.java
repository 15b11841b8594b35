/*
 * Click listener for the log-in footer that forwards each click the debouncing base class accepts
 * to onLogInClick.
 */
package com.calmetix.ui.auth.socialauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SocialAuthActivity_ViewBinding$LogInFooterClickListener extends DebouncingOnClickListener {
   public final SocialAuthActivity activity;

   public SocialAuthActivity_ViewBinding$LogInFooterClickListener(SocialAuthActivity activity) {
     this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
     this.activity.onLogInClick();
   }
 }

/*
 * Forwards a debounced click on the interested button to the activity's onImInterestedClick, so
 * DebouncingOnClickListener ignores a rapid repeat tap until its debounce resets.
 */
package com.calmetix.ui.conferencedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InterestedClickListener extends DebouncingOnClickListener {

  public final ConferenceDetailActivity activity;

  public InterestedClickListener(ConferenceDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onImInterestedClick();
  }

}

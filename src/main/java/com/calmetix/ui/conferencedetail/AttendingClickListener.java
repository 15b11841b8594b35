/*
 * Forwards a debounced click on the attending button to the activity's onImAttendingClick, so
 * DebouncingOnClickListener ignores a rapid repeat tap until its debounce resets.
 */
package com.calmetix.ui.conferencedetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AttendingClickListener extends DebouncingOnClickListener {

  public final ConferenceDetailActivity activity;

  public AttendingClickListener(ConferenceDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onImAttendingClick();
  }

}

/*
 * Forwards a debounced click to the fragment's onSwitchScheduleClick; the fragment's view binding
 * attaches it to the schedule switch button.
 */
package com.calmetix.ui.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwitchScheduleClickListener extends DebouncingOnClickListener {
  public final ScheduleFragment fragment;

  public SwitchScheduleClickListener(ScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onSwitchScheduleClick();
  }
}

/*
 * Forwards a debounced click to the fragment's onAddEventsClick; the fragment's view binding
 * attaches it to the empty-state button.
 */
package com.calmetix.ui.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddEventsClickListener extends DebouncingOnClickListener {
  public final ScheduleFragment fragment;

  public AddEventsClickListener(ScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onAddEventsClick();
  }
}

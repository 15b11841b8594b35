/*
 * Forwards a click on the empty-state button to the fragment's onEmptyStateButtonClick;
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.calmetix.ui.attendees.attendeespage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmptyStateClickListener extends DebouncingOnClickListener {
  public final AttendeesPageFragment target;

  public EmptyStateClickListener(AttendeesPageFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onEmptyStateButtonClick();
  }
}

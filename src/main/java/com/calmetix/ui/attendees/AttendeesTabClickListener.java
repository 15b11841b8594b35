/*
 * Forwards a debounced click on the attendees tab to the fragment's onAttendeesTabClick, ignoring
 * the clicked view.
 */
package com.calmetix.ui.attendees;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AttendeesTabClickListener extends DebouncingOnClickListener {
  public final AttendeesFragment target;

  public AttendeesTabClickListener(AttendeesFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onAttendeesTabClick();
  }
}

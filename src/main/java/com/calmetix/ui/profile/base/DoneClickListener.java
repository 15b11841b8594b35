/*
 * Debounced click listener that hands each accepted click to the held activity's onDoneClick,
 * which starts form validation.
 */
package com.calmetix.ui.profile.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneClickListener extends DebouncingOnClickListener {
  public final BaseProfileActivity activity;

  public DoneClickListener(BaseProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onDoneClick();
  }
}

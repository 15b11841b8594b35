/*
 * Routes a debounced click on the next view to the fragment's onNextClick, which marks the app
 * rated and opens the store or shows feedback.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
  public final RateAppDialogFragment fragment;

  public NextClickListener(RateAppDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onNextClick();
  }
}

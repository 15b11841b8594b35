/*
 * Routes a debounced click on the cancel view to the fragment's onCancelClick, which dismisses the
 * dialog through the presenter's view.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final RateAppDialogFragment fragment;

  public CancelClickListener(RateAppDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onCancelClick();
  }
}

/*
 * Routes a debounced click on the cancel_feedback view to the same onCancelClick that the cancel
 * button uses, so both close the dialog alike.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelFeedbackClickListener extends DebouncingOnClickListener {
  public final RateAppDialogFragment fragment;

  public CancelFeedbackClickListener(RateAppDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onCancelClick();
  }
}

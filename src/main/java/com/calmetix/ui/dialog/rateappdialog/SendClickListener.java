/*
 * Routes a debounced click on the send view to the fragment's onSendClick, which mails the typed
 * feedback through the presenter's navigator.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendClickListener extends DebouncingOnClickListener {
  public final RateAppDialogFragment fragment;

  public SendClickListener(RateAppDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSendClick();
  }
}

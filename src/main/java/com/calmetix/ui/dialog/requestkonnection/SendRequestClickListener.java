/*
 * Forwards clicks on the view it is attached to into the activity's onSendRequestClick, with the
 * ButterKnife debouncing base class deciding which clicks reach doClick.
 */
package com.calmetix.ui.dialog.requestkonnection;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendRequestClickListener
  extends DebouncingOnClickListener
{
  public final RequestKonnectionDialogActivity activity;

  public SendRequestClickListener(RequestKonnectionDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onSendRequestClick();
  }
}

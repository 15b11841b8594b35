/*
 * Forwards clicks on the view it is attached to into the activity's onViewAnimatorClick, with the
 * ButterKnife debouncing base class deciding which clicks reach doClick.
 */
package com.calmetix.ui.dialog.requestkonnection;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewAnimatorClickListener
  extends DebouncingOnClickListener
{
  public final RequestKonnectionDialogActivity activity;

  public ViewAnimatorClickListener(RequestKonnectionDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onViewAnimatorClick();
  }
}

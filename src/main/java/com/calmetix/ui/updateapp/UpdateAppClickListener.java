/*
 * Sends update-button clicks to the activity's onUpdateClick; the butterknife base class drops
 * repeated clicks that arrive in quick succession.
 */
package com.calmetix.ui.updateapp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UpdateAppClickListener extends DebouncingOnClickListener {
  public final UpdateAppActivity activity;

  public UpdateAppClickListener(UpdateAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onUpdateClick();
  }
}

/*
 * Click listener, debounced by its ButterKnife base class, that hands each accepted click to the
 * held activity's onAddPhotoClick.
 */
package com.calmetix.ui.profile.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddPhotoClickListener extends DebouncingOnClickListener {
  public final BaseProfileActivity activity;

  public AddPhotoClickListener(BaseProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onAddPhotoClick();
  }
}

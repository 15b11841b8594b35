package com.calmetix.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the header settings icon to the profile fragment.
 */
public final class ViewHeaderSettingsClickListener extends DebouncingOnClickListener {
  /**
   * Held strongly; only set when the optional header settings icon exists in the layout.
   */
  public final ProfileFragment fragment;

  public ViewHeaderSettingsClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewHeaderSettingsClick();
  }
}

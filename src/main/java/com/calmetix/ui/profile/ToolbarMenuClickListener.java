package com.calmetix.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the toolbar settings icon to the profile fragment.
 */
public final class ToolbarMenuClickListener extends DebouncingOnClickListener {
  /**
   * Held strongly until unbind removes this listener from the toolbar settings icon.
   */
  public final ProfileFragment fragment;

  public ToolbarMenuClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onToolbarMenuIconClick();
  }
}

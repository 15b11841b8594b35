package com.calmetix.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the block-user icon to the profile fragment.
 */
public final class BlockUserClickListener extends DebouncingOnClickListener {
  /**
   * Held strongly, so the listener keeps the fragment reachable until unbind removes it from the
   * view.
   */
  public final ProfileFragment fragment;

  public BlockUserClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onBlockUserClick();
  }
}

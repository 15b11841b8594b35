package com.calmetix.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the edit-profile button to the profile fragment.
 */
public final class EditProfileClickListener extends DebouncingOnClickListener {
  /**
   * Held strongly; only set when the optional edit-profile button exists in the layout.
   */
  public final ProfileFragment fragment;

  public EditProfileClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onEditProfileButtonClick();
  }
}

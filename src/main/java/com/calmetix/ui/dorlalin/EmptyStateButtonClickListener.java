/*
 * Forwards clicks on the empty-state button to DorlalinFragment.onEmptyStateButtonClick, with
 * DebouncingOnClickListener filtering out rapid repeated clicks.
 */
package com.calmetix.ui.dorlalin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmptyStateButtonClickListener extends DebouncingOnClickListener {
  public final DorlalinFragment fragment;

  public EmptyStateButtonClickListener(DorlalinFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onEmptyStateButtonClick();
  }
}

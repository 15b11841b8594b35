/*
 * Sends a click on the empty-state button to the fragment's onEmptyStateButtonClick, and the
 * debouncing base class drops rapid repeat clicks.
 */
package com.calmetix.ui.notifications;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmptyStateClickListener extends DebouncingOnClickListener {
  public final NotificationsFragment fragment;

  public EmptyStateClickListener(NotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View v) {
    fragment.onEmptyStateButtonClick();
  }
}

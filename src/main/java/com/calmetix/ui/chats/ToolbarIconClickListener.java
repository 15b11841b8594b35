/*
 * Debounced click handler for the toolbar icon; each accepted click is forwarded to
 * ChatsFragment.onToolbarIconClick.
 */
package com.calmetix.ui.chats;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarIconClickListener extends DebouncingOnClickListener {
  public final ChatsFragment fragment;

  public ToolbarIconClickListener(ChatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onToolbarIconClick();
  }
}

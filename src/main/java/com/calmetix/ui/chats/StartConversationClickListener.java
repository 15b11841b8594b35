/*
 * Debounced click handler for the empty-state button; each accepted click is forwarded to
 * ChatsFragment.onStartConversationClick.
 */
package com.calmetix.ui.chats;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartConversationClickListener extends DebouncingOnClickListener {
  public final ChatsFragment fragment;

  public StartConversationClickListener(ChatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onStartConversationClick();
  }
}

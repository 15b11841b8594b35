/*
 * Debounced click handler for the send button; it only forwards each accepted click to the
 * activity's onSendMessageButtonClick.
 */
package com.calmetix.ui.chats.discussion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendMessageClickListener extends DebouncingOnClickListener {
  private final ChatDiscussionActivity activity;

  public SendMessageClickListener(ChatDiscussionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSendMessageButtonClick();
  }
}

/*
 * Debounced click handler for the empty-state button; each accepted click is forwarded unchanged
 * to the activity's onStartKonnectingButtonClick.
 */
package com.calmetix.ui.chats.discussion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartKonnectingClickListener extends DebouncingOnClickListener {
  private final ChatDiscussionActivity activity;

  public StartKonnectingClickListener(ChatDiscussionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onStartKonnectingButtonClick();
  }
}

package com.calmetix.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the new-posts button to the fragment.
 */
public final class NewPostsClickListener extends DebouncingOnClickListener {
  public final HomeFragment target;

  public NewPostsClickListener(HomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onNewFeedItemsClick();
  }
}

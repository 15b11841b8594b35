/*
 * Extends the library's endless scroll listener for the given layout manager. Each time the
 * listener calls onLoadMore, the activity's presenter is asked to fetch newer messages.
 */
package app.discussion.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;

/**
 * Asks the presenter for more messages when the scroll listener requests them
 */
public final class DiscussionPagingCallback extends EndlessRecyclerOnScrollListener {
  public final ChatDiscussionActivity activity;

  public DiscussionPagingCallback(ChatDiscussionActivity activity, RecyclerView.LayoutManager layoutManager) {
    super(layoutManager);
    this.activity = activity;
  }

  @Override
  public final void onLoadMore(int currentPage) {
    this.activity.presenter.fetchNewerMessages();
  }
}

/*
 * Endless-scroll listener for the chat list. When the footer adapter reaches the end it asks the
 * fragment's presenter for the next page. On every scroll it lets swipe-to-refresh work only while
 * the first item is fully on screen.
 */
package chats.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.ui.chats.ChatsFragment;

public final class ChatsScrollListener extends com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener {
	public final ChatsFragment fragment;
	public final LinearLayoutManager layoutManager;

	public ChatsScrollListener(ChatsFragment fragment, com.mikepenz.fastadapter.adapters.FooterAdapter itemManager, LinearLayoutManager layoutManager) {
		super(itemManager);
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	/**
	 * The page counter supplied here is not used, because the presenter picks the next page from
	 * its stored window.
	 */
	@Override public final void onLoadMore(int currentPage) {
		fragment.presenter.loadMoreConversations();
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// The super call must come first, because that is where the end of the list is detected
		// and onLoadMore is triggered.
		super.onScrolled(recyclerView, dx, dy);
		//disable refresh if first item (index 0) is not fully shown
		int firstIndexVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
		// The layout manager returns -1 when no item is fully visible, so refresh is disabled in
		// that case as well.
		fragment.mSwipeRefreshLayout.setEnabled(firstIndexVisible == 0);
	}
}

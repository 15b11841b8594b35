package chats.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.ui.chats.ChatsFragment;

public final class ChatsScrollListener extends ld.a_2 {
	public final ChatsFragment fragment;
	public final LinearLayoutManager layoutManager;

	public ChatsScrollListener(ChatsFragment fragment, ed.a_2 itemManager, LinearLayoutManager layoutManager) {
		super(itemManager);
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	/**
	 * Called when the list nears its end, to request the next page.
	 */
	@Override public final void c() {
		fragment.presenter.loadMoreConversations();
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		//disable refresh if first item (index 0) is not fully shown
		int firstIndexVisible = RecyclerView.NO_POSITION;
		View firstVisibleItemView = layoutManager.W0(0, layoutManager.x(), true, false);
		if (firstVisibleItemView != null) {
			firstIndexVisible = layoutManager.O(firstVisibleItemView);
		}
		fragment.mSwipeRefreshLayout.setEnabled(firstIndexVisible == 0);
	}
}

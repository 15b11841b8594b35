package chats.ui;

import app.model.Conversation2;
import com.calmetix.ui.chats.ChatsFragment;

import java.util.ArrayList;

public final class MoveConversationRunnable implements Runnable {
	public final ChatsFragment fragment;
	public final int position;
	public final Conversation2 conversation;
	public final int index;

	public MoveConversationRunnable(ChatsFragment fragment, int position, Conversation2 conversation,
			int index) {
		this.fragment = fragment;
		this.position = position;
		this.conversation = conversation;
		this.index = index;
	}

	/**
	 * Replaces the item at position with a fresh one, then moves it to the top of the list.
	 */
	@Override public final void run() {
		fragment.conversationItems.J(position, fragment.createConversationItem(conversation, index));
		// move the updated item to the top of the list
		ed.b_2 itemList = fragment.conversationItems.t;
		int preItemCount = itemList.a.r(position);
		ArrayList items = itemList.b;
		// Raw list index is the adapter position minus the items counted before it; e.g. position
		// 5 with 1 preceding item gives index 4.
		int fromIndex = position - preItemCount;
		dd.g_2 item = (dd.g_2) items.get(fromIndex);
		itemList.b.remove(fromIndex);
		ArrayList movedItems = itemList.b;
		Integer target = 0;
		movedItems.add(0 - preItemCount, item);
		dd.b_2 adapter = itemList.a;
		adapter.i(position);
		adapter.i(0);
		// When selection tracking is on, swaps the selected mark between the old and new positions
		// so it stays with the same items.
		if (adapter.i) {
			if (!adapter.j.contains(position) && adapter.j.contains(target)) {
				adapter.j.remove(target);
				adapter.j.add(position);
			} else if (adapter.j.contains(position) && !adapter.j.contains(target)) {
				adapter.j.remove(position);
				adapter.j.add(target);
			}
		}
		// Signals a move rather than a full refresh so the list can animate it.
		adapter.notifyItemMoved(position, 0);
	}
}

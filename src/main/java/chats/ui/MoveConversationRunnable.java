/*
 * Runnable that rebuilds the item at one list position from an updated conversation and then moves
 * it to the top.
 */
package chats.ui;

import app.model.Conversation2;
import com.calmetix.ui.chats.ChatsFragment;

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

	@Override public final void run() {
		// Replacing before moving keeps the list length the same. For example, position 3 is
		// rebuilt at 3, and the move then sends it to 0 and shifts items 0 to 2 down by one.
		fragment.conversationItems.set(position, fragment.createConversationItem(conversation, index));
		// move the updated item to the top of the list
		fragment.conversationItems.move(position, 0);
	}
}

/*
 * Runnable that builds a list item for one conversation and inserts it at the head of the
 * fragment's list whenever it runs.
 */
package chats.ui;

import app.model.Conversation2;
import com.calmetix.ui.chats.ChatsFragment;

public final class InsertConversationRunnable implements Runnable {
	public final ChatsFragment fragment;
	public final Conversation2 conversation;
	public final int position;

	public InsertConversationRunnable(ChatsFragment fragment, Conversation2 conversation,
			int position) {
		this.fragment = fragment;
		this.conversation = conversation;
		this.position = position;
	}

	@Override public final void run() {
		fragment.conversationItems.add(0, fragment.createConversationItem(conversation, position));
	}
}

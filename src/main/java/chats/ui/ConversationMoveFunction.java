/*
 * Guava function that turns a Conversation2 into a list item through the fragment, using the same
 * position for every input.
 */
package chats.ui;

import app.model.Conversation2;
import com.calmetix.ui.chats.ChatsFragment;

public final class ConversationMoveFunction implements com.google.common.base.Function {
	public final ChatsFragment fragment;
	public final int position;

	public ConversationMoveFunction(ChatsFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override public final Object apply(Object o) {
		return fragment.createConversationItem((Conversation2) o, position);
	}
}

package chats.ui;

import app.model.Conversation2;
import app.model.NewsFeedItem;

/**
 * Predicate matching either a conversation or a news feed poll against a stored id.
 */
public final class ConversationFilter implements com.google.common.base.Predicate {
	public final int value;
	public final int type;

	public ConversationFilter(int value, int type) {
		this.type = type;
		this.value = value;
	}

	// type 0 matches conversations by id, any other type matches news feed polls by poll id
	@Override public final boolean apply(Object o) {
		switch (type) {
			case 0:
				Conversation2 conversation = (Conversation2) o;
				return conversation.getId() == value;
			default:
				NewsFeedItem item = (NewsFeedItem) o;
				return item.hasPoll() && item.getPoll().getPollId() == value;
		}
	}
}

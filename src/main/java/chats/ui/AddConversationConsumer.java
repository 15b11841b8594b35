/*
 * When an RxJava stream emits a conversation, this consumer gives it a latest-message value built
 * from the captured id, name and unread count, puts it at the head of the presenter's cached list
 * and shows it in the view. It does nothing once the view is detached. The presenter's list and
 * paging window are swapped for a new pair rather than edited in place.
 */
package chats.ui;

import app.model.Conversation2;
import app.model.ConversationBase;
import app.model.ParcelableMessageValue;
import app.model.ResponseWindow;

import java.util.ArrayList;
import java.util.List;

public final class AddConversationConsumer implements io.reactivex.functions.Consumer {
	public final ChatsPresenter presenter;
	public final int conversationId;
	public final String conversationName;
	public final int unreadCount;

	public AddConversationConsumer(ChatsPresenter presenter, int conversationId,
			String conversationName, int unreadCount) {
		this.presenter = presenter;
		this.conversationId = conversationId;
		this.conversationName = conversationName;
		this.unreadCount = unreadCount;
	}

	@Override public final void accept(Object o) {
		Conversation2 conversation = (Conversation2) o;
		// Without a view there is nothing to show, so the cache is left as it was.
		if (presenter.view == null) {
			return;
		}
		// This works on a copy, so the list inside the current pair stays as it was until the new
		// pair replaces it.
		List list = new ArrayList(presenter.conversations.first);
		Conversation2.Builder builder = conversation.toBuilder();
		Integer id = conversationId;
		Integer count = unreadCount;
		Boolean isFromMe = Boolean.FALSE;
		String missing;
		if (id == null) {
			missing = " id";
		} else {
			missing = "";
		}
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:" + missing);
		}
		ParcelableMessageValue latestMessage =
				new ParcelableMessageValue(id, conversationName, count, isFromMe, null, null);
		ConversationBase.Builder conversationBuilder = (ConversationBase.Builder) builder;
		conversationBuilder.latestMessage = latestMessage;
		conversation = conversationBuilder.build();
		// Index 0 puts the new conversation ahead of every loaded one, for example ahead of page
		// 1's first entry.
		list.add(0, conversation);
		// Only the list changes, so the next page request still uses the same paging window.
		ResponseWindow window = presenter.conversations.second;
		presenter.conversations = new androidx.core.util.Pair<>(list, window);
		presenter.view.showNewConversation(conversation, presenter.userSession.getUserId());
	}
}

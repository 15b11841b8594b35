/*
 * Handles a tap on a conversation row. It takes the conversation from the tapped item and opens
 * the discussion screen through the presenter's view. The intent is built with the navigator's
 * context and carries the conversation as an extra.
 */
package chats.ui;

import android.content.Intent;
import android.view.View;

import app.model.Conversation2;
import app.mvp.MvpView2;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.chats.ChatsFragment;
import com.calmetix.ui.chats.ConversationItem;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.util.ActivityNavigator;

public final class ConversationClickListener implements com.mikepenz.fastadapter.FastAdapter.OnClickListener {
	public final ChatsFragment fragment;

	public ConversationClickListener(ChatsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onClick(View v, com.mikepenz.fastadapter.IAdapter holder, com.mikepenz.fastadapter.IItem item, int adapterPosition) {
		BaseFragment baseFragment = fragment;
		// The item is cast without a check, so every item in this adapter must be a
		// ConversationItem.
		ConversationItem conversationItem = (ConversationItem) item;
		ChatsPresenter presenter = (ChatsPresenter) baseFragment.presenter;
		ActivityNavigator navigator = presenter.resourceHelper;
		MvpView2 view = presenter.view;
		Conversation2 conversation = conversationItem.conversation;
		view.startActivity(new Intent(navigator.context, ChatDiscussionActivity.class)
				.putExtra(ChatDiscussionActivity.CONVERSATION_EXTRA, conversation));
		// True marks the click as handled.
		return true;
	}
}

/*
 * Screen operations the chats presenter drives: state switching, full and incremental list
 * display, insertion, error and title text, and loading indicators.
 */
package chats.ui;

import android.text.SpannableStringBuilder;

import app.model.Conversation2;
import app.mvp.MvpView2;

import java.util.List;

public interface ChatsView extends MvpView2<ChatsPresenter, app.mvp.Component> {
	void insertConversationAt(int position, Conversation2 conversation, int userId);

	void showNewConversation(Conversation2 c, int userId);

	void refreshView();

	void setRefreshing(boolean refreshing);

	void showError(String message);

	/**
	 * ChatsPresenter passes the current user id as the second argument.
	 */
	void showConversations(List<Conversation2> conversations, int total);

	void showMoreConversations(List<Conversation2> items, int i);

	void clearConversations();

	/**
	 * ChatsPresenter's onResume calls this with the primary and text colours from the settings.
	 */
	void moveConversation(int fromPosition, int toPosition);

	void showState(MvpView2.ViewState state);

	void showTitle(SpannableStringBuilder value);

	void showSubtitle(SpannableStringBuilder value);

	void hideLoading();
}

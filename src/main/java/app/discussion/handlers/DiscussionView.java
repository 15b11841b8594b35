/*
 * Declares what the discussion screen offers its presenter, on top of MvpView2 typed to
 * DiscussionPresenter. The handlers here use it in set patterns: clearItems before setItems for a
 * loaded list, showMessages for a first page, addMessages for later pages, addMessage for one sent
 * message, and the header and footer setters when a conversation has no messages.
 */
package app.discussion.handlers;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Konnection;
import app.model.Message2;
import app.model.UserNames;

import app.mvp.MvpView2;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public interface DiscussionView extends MvpView2<DiscussionPresenter, Object> {
  /**
   * Used for a page appended after messages already shown, whereas showMessages is used for the
   * first page.
   */
  void addMessages(List<Object> items, int id, String message);

  void showProgress();

  void setEmptyState(boolean b);

  void setSendEnabled(boolean it);

  void notifyDataChanged();

  void setUnread(int it);

  void setRefreshing(boolean b);

  void setState(ViewState content);

  void clearItems();

  void setFormattedText(SpannableStringBuilder trim);

  void setTitle(String title);

  void setHeaderTitle(String title);

  void showMessages(List<Object> items, int id, String message);

  void setFooterText(String description);

  void setHeaderAvatar(UserNames avatar);

  void addMessage(Message2 item, int id, String userAvatarUrl);

  void setHeaderOrganization(String organization);

  void updateMessage(Message2 item1, int id, String userAvatarUrl);

  void showToast2(String it);

  void setItems(List<Konnection> items);

  void hideLoading();

  void retry();
}

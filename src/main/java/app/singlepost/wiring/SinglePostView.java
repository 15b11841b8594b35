package app.singlepost.wiring;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Attendance;
import app.model.Conversation;
import app.model.NewsFeedItem;
import app.model.User;
import app.mvp.MvpView2;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

/**
 * The single post screen (SinglePostActivity) as SinglePostPresenter drives it: the post or
 * collection item with its comments as SinglePostItems, the comment input with mention and tag
 * suggestions, the comment and post action sheets, and the results handed back to the feed.
 * Collection items are Conversation, comments Attendance.
 */
public interface SinglePostView extends MvpView2<SinglePostPresenter, Object> {
    void updateFeedItem(NewsFeedItem feedItem);

    void showTorveNix(Conversation collectionItem);

    void showPostOwnerActions(boolean isPoll);

    void showEditCommentDialog(Attendance comment, int collectionId, int collectionItemId);

    void showNonOwnerCommentSheet();

    void refreshComment(Attendance comment);

    void showRateAppDialog();

    /**
     * Finishes with the id of a deleted post as the result.
     */
    void finishWithFeedItemId(int id);

    void setCommentLoading(boolean loading);

    void showEditCommentForPosition(Attendance comment, int postPosition, int commentPosition);

    void showOwnerCommentSheet();

    /**
     * Asks whether to leave while a comment is typed but not sent.
     */
    void showLoseCommentConfirm();

    void setViewState(MvpView2.ViewState state);

    void setLoadingMore(boolean isLoading);

    void showLoadMoreError(SpannableStringBuilder error);

    void showToast4(String text);

    void showGarsaVelActions(NewsFeedItem feedItem, int requestCode);

    void showShareOptions(String string, String photo, String author);

    void updateCollectionItem(Conversation item);

    /**
     * Finishes with the updated post as the result.
     */
    void finishWithFeedItem(NewsFeedItem feedItem);

    void replaceItem(SinglePostItem item, int position);

    void showErrorMessage(String message);

    void updateLikeState(boolean liked);

    void updateHeaderText(String s);

    void insertItem(SinglePostItem item, int position);

    void setMentionNames(List<String> mentionNames);

    void clearCommentText();

    void setItems(List<SinglePostItem> items);

    void scrollToTop();

    void resetPagination();

    void close();

    void hideKeyboard();

    void removeItemAt(int position);

    void setTagSuggestions(List<User> list);

    void stopRefreshing();

    void setCommentText(String text);

    void showFormattedError(SpannableStringBuilder error);

    void replaceItems(List<SinglePostItem> items);

    void clearMentions();

    void setSubmitEnabled(boolean isEnabled);

    void updateStatusMessage(boolean isOwner, String statusMessage);

    void focusCommentInput();

    void refreshHeader();
}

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

    /**
     * Called after a failed request of the screen (ItemConsumer kind 16): the comment input is
     * unlocked again.
     */
    default void onConfirmed() {
        setCommentLoading(false);
    }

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

    // region The same view actions under the names the presenter and its callbacks call

    default android.app.Activity getActivity() {
        return getActivity2();
    }

    /**
     * The activity's own setTitle.
     */
    void setTitle(CharSequence title);

    default void setState(MvpView2.ViewState state) {
        setViewState(state);
    }

    default void showMessage(String message) {
        showLongToast(message);
    }

    default void showEditCollectionCommentDialog(Attendance comment, int collectionId, int collectionItemId) {
        showEditCommentDialog(comment, collectionId, collectionItemId);
    }

    default void showConfirmLoseCommentDialog() {
        showLoseCommentConfirm();
    }

    default void setCommentProgress(boolean loading) {
        setCommentLoading(loading);
    }

    default void clearCommentInput() {
        clearCommentText();
    }

    default void setSendEnabled(boolean enabled) {
        setSubmitEnabled(enabled);
    }

    default void showLoadingMore(boolean loading) {
        setLoadingMore(loading);
    }

    /**
     * The post's bookmark button.
     */
    default void setBookmarked(boolean bookmarked) {
        updateLikeState(bookmarked);
    }

    /**
     * The post's comment count.
     */
    default void setCommentCount(String count) {
        updateHeaderText(count);
    }

    /**
     * The post's like button and count.
     */
    default void setLikeState(boolean liked, String likeCount) {
        updateStatusMessage(liked, likeCount);
    }

    default void updatePost(Conversation collectionItem) {
        updateCollectionItem(collectionItem);
    }

    /**
     * The share link was made; the share button works again.
     */
    default void onLinkCopied() {
        refreshHeader();
    }

    default void setErrorMessage(SpannableStringBuilder error) {
        showFormattedError(error);
    }

    /**
     * A failed further comments page, shown in the footer row with its retry.
     */
    default void showError(SpannableStringBuilder error) {
        showLoadMoreError(error);
    }

    default void showOwnCommentOptions() {
        showOwnerCommentSheet();
    }

    default void showCommentOptions() {
        showNonOwnerCommentSheet();
    }

    /**
     * The comment button of a post or collection item: the comment input takes the focus.
     */
    default void openPostReplies(NewsFeedItem feedItem, int position) {
        focusCommentInput();
    }

    default void openCollectionItemReplies(Conversation collectionItem) {
        focusCommentInput();
    }

    /**
     * The list scrolls to its last row, where a new comment was added.
     */
    void scrollToBottom();

    /**
     * Rows appended after the current ones.
     */
    void addItems(List<SinglePostItem> items);

    /**
     * Text (such as a mention of the comment being replied to) added at the end of the input.
     */
    void appendToComment(String text);

    /**
     * A hashtag suggestion search failed: the suggestion popup closes.
     */
    void onActionFailed();

    // endregion

    /**
     * Opened from a comment notification: the comments are brought into view.
     */
    default void showComments() {
        scrollToBottom();
    }

    /**
     * Shows the attendance returned once the user confirmed attending (ErrorHandler kind 3): the
     * returned item replaces its row.
     */
    default void showAttendance(Attendance attendance) {
        refreshComment(attendance);
    }
}

package callbacks;

import android.text.Editable;

import app.model.Conversation;
import app.model.IntPair;
import app.model.NewsFeedItem;

/**
 * Callbacks shared by the screens that show posts: the post's own controls and texts, the comment
 * input, and the results of post requests. A screen implements the ones it uses and leaves the
 * rest empty.
 */
public final class PresenterCallbacks {

    private PresenterCallbacks() {
    }

    public interface Listener {
        void toggleBookmark();

        void onUrlClick(String url);

        void onUserClick(int userId);

        void onAuthorClicked(NewsFeedItem newsFeedItem);

        /**
         * The result of flagging: the flagged item's id and its flag count.
         */
        void onCommentFlagged(IntPair result);

        void onMentionQuery(String query);

        void onHashTagQuery(String query);

        void onTextChanged(Editable editable);

        void onPostDeleted(NewsFeedItem newsFeedItem);

        void onPostChanged(NewsFeedItem newsFeedItem);

        void onPostLoaded(NewsFeedItem newsFeedItem);

        void onCollectionItemChanged(Conversation collectionItem);

        void onItemRemoved(int position);

        void onLoadMore();

        void onRetryClicked();

        void onFeedReset();
    }
}

package app.dispatch;

import app.feed.presenter.FeedPresenter;
import app.model.NewsFeedItem;

import io.reactivex.functions.Action;

/**
 * Completion of deleting a feed item (a post or a poll) from the feed (kind 1): the item is
 * dropped from the feed state and the view removes its row.
 */
public final class DeleteItemAction implements Action {
    public final FeedPresenter presenter;
    public final NewsFeedItem feedItem;
    // Kept from the call site; the feed posts one kind of delete completion.
    public final int kind;

    public DeleteItemAction(FeedPresenter presenter, NewsFeedItem feedItem, int kind) {
        this.presenter = presenter;
        this.feedItem = feedItem;
        this.kind = kind;
    }

    @Override
    public final void run() {
        presenter.view.onItemDeleted(feedItem);
    }
}

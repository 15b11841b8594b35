/*
 * Routes an Rx result by kind: kind 0 treats the value as a Throwable and shows a feed error, kind
 * 1 treats it as the bookmarked NewsFeedItem, and any other kind reports a load error.
 * toggleBookmark subscribes kind 1 for a successful bookmark.
 */
package app.feed.presenter;

import app.features.AnalyticsTracker;
import app.model.NewsFeedItem;

public final class BookmarkConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FeedPresenter.onFeedError(this.presenter, (Throwable) value);
                return;
            case 1:
                FeedPresenter presenter = this.presenter;
                NewsFeedItem feedItem = (NewsFeedItem) value;
                // The analytics event is recorded with the item's id before the view hears of the
                // bookmark.
                presenter.eventTracker.track(new AnalyticsTracker.Event.ItemBookmarked(feedItem.getId()));
                presenter.view.onItemBookmarked(feedItem);
                return;
            default:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
        }
    }

    public BookmarkConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

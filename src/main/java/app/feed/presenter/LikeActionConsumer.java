/*
 * Kind 0 shows a feed error, kind 1 records ItemBookmarked and calls onItemBookmarked with the
 * item, and any other kind replaces the feed state. toggleBookmark subscribes kind 1 for a
 * successful unbookmark, so that path also reports ItemBookmarked.
 */
package app.feed.presenter;

import app.features.AnalyticsTracker;
import app.model.NewsFeedItem;

public final class LikeActionConsumer implements io.reactivex.functions.Consumer {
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
                presenter.eventTracker.track(new AnalyticsTracker.Event.ItemBookmarked(feedItem.getId()));
                presenter.view.onItemBookmarked(feedItem);
                return;
            default:
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public LikeActionConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

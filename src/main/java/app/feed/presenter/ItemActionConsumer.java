/*
 * Kind 0 appends a page, kind 1 logs the Throwable and calls showLikeError, kind 2 records an
 * ItemViewed event for the changed item and passes it to onItemChanged, and any other kind reports
 * a load error. flagFeedItem subscribes kind 1 for failures and toggleLike kind 2 for a successful
 * like.
 */
package app.feed.presenter;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.model.NewsFeedItem;

public final class ItemActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
                return;
            case 1:
                FeedPresenter presenter = this.presenter;
                Throwable e = (Throwable) value;
                Objects.requireNonNull(presenter);
                timber.log.Timber.d(e);
                presenter.view.showLikeError(e);
                return;
            case 2:
                FeedPresenter presenter2 = this.presenter;
                NewsFeedItem feedItem = (NewsFeedItem) value;
                // The event uses the updated item's id and is tracked before the view updates.
                presenter2.eventTracker.track(new AnalyticsTracker.Event.ItemViewed(feedItem.getId()));
                presenter2.view.onItemChanged(feedItem);
                return;
            default:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
        }
    }

    public ItemActionConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

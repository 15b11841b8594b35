/*
 * Kind 0 shows a feed error, kind 1 passes an IntPair to showItem, kind 2 logs the Throwable and
 * calls showError, and any other kind replaces the feed state with the pair. flagFeedItem
 * subscribes kind 1 for its result and toggleLike kind 2 for failed unlikes.
 */
package app.feed.presenter;

import java.util.Objects;

import app.model.IntPair;

public final class FeedUpdateConsumer implements io.reactivex.functions.Consumer {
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
                IntPair intPair = (IntPair) value;
                presenter.view.showItem(intPair);
                return;
            case 2:
                FeedPresenter presenter2 = this.presenter;
                Throwable e = (Throwable) value;
                Objects.requireNonNull(presenter2);
                timber.log.Timber.d(e);
                presenter2.view.showError(e);
                return;
            default:
                // The value must be a Pair here; any other type fails the cast with
                // ClassCastException.
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public FeedUpdateConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

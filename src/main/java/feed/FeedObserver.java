package feed;

import app.feed.presenter.FeedPresenter;

/**
 * Feed page callback of the home feed's loads, picked by kind: first page of a feed (3, 2) or a failed next page (0). Success values are
 * pages (items paired with their ResponseWindow), failures are Throwables.
 */
public final class FeedObserver implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
                return;
            case 2:
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
                return;
            default:
                FeedPresenter.onFeedError(this.presenter, (Throwable) value);
        }
    }

    public FeedObserver(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

package feed;

import app.feed.presenter.FeedPresenter;

/**
 * Feed page callback of the home feed's loads, picked by kind: a next page of the feed (0). Success values are
 * pages (items paired with their ResponseWindow), failures are Throwables.
 */
public final class FeedSink implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public FeedSink(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

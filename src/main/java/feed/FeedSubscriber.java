package feed;

import app.feed.presenter.FeedPresenter;
import app.feed.presenter.ResultMergeConsumer;

/**
 * Feed page callback of the home feed's loads, picked by kind: a polled first page to merge (3), a failed next page (1) or a next page (0). Success values are
 * pages (items paired with their ResponseWindow), failures are Throwables.
 */
public final class FeedSubscriber implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                // A polled first page: items not listed yet are merged in and the view shows the new-posts pill.
                new ResultMergeConsumer(this.presenter, 3).accept(value);
                return;
            case 1:
                FeedPresenter.onFeedError(this.presenter, (Throwable) value);
                return;
            default:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public FeedSubscriber(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

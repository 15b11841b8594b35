package feed;

import app.feed.presenter.FeedPresenter;

/**
 * Feed page callback of the home feed's loads, picked by kind: a failed first page (2) or a failed next page (0). Success values are
 * pages (items paired with their ResponseWindow), failures are Throwables.
 */
public final class FeedAction implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 2:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
                return;
            default:
                FeedPresenter.onFeedError(this.presenter, (Throwable) value);
        }
    }

    public FeedAction(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

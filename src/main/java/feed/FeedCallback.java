package feed;

import app.feed.presenter.FeedPresenter;

/**
 * Feed page callback of the home feed's loads, picked by kind: a failed first page (3), a first page (2) or a next page (0). Success values are
 * pages (items paired with their ResponseWindow), failures are Throwables.
 */
public final class FeedCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
                return;
            case 2:
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
                return;
            default:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public FeedCallback(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

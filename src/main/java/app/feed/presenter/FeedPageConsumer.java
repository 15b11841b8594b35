/*
 * Kind 0 appends a page pair to the feed, and every other kind treats the value as a Throwable,
 * logs it and shows an action error. toggleBookmark subscribes kind 1 for failed bookmarks.
 */
package app.feed.presenter;

import java.util.Objects;

public final class FeedPageConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
                return;
            default:
                FeedPresenter presenter = this.presenter;
                Throwable e = (Throwable) value;
                // Throws NullPointerException for a null presenter before the error is logged.
                Objects.requireNonNull(presenter);
                timber.log.Timber.d(e);
                presenter.view.showActionError(e);
        }
    }

    public FeedPageConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

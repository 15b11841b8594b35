/*
 * Kind 0 appends a page, kind 1 logs the Throwable and shows an action error, and all other kinds
 * report a load error. toggleBookmark subscribes kind 1 for failed unbookmarks.
 */
package app.feed.presenter;

import java.util.Objects;

public final class FeedPageRetryConsumer implements io.reactivex.functions.Consumer {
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
                presenter.view.showActionError(e);
                return;
            // Kind 2 and the default branch do the same thing, so any kind other than 0 or 1,
            // negative ones included, reports a load error.
            case 2:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
                return;
            default:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
        }
    }

    public FeedPageRetryConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

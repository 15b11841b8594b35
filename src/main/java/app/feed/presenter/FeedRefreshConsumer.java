/*
 * Kind 0 appends a page, kind 1 logs the Throwable and shows it through showFlagError, kind 2
 * replaces the whole feed state, and any other kind reports a load error. deletePost subscribes
 * kind 1, so a failed delete is shown as a flag error.
 */
package app.feed.presenter;

import java.util.Objects;

public final class FeedRefreshConsumer implements io.reactivex.functions.Consumer {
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
                // Throws NullPointerException for a null presenter before the error is logged.
                Objects.requireNonNull(presenter);
                timber.log.Timber.d(e);
                presenter.view.showFlagError(e);
                return;
            case 2:
                // Sets both lastFeed and items to this pair and shows it.
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
                return;
            default:
                FeedPresenter.reportError(this.presenter, (Throwable) value);
        }
    }

    public FeedRefreshConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

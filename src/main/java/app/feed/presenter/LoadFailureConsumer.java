/*
 * Kind 0 shows a feed error, kind 1 logs the Throwable and calls showError, and any other kind
 * replaces the feed state with the pair. toggleLike subscribes kind 1 for failed likes.
 */
package app.feed.presenter;

import java.util.Objects;

public final class LoadFailureConsumer implements io.reactivex.functions.Consumer {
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
                Throwable e = (Throwable) value;
                // Throws NullPointerException for a null presenter before the error is logged.
                Objects.requireNonNull(presenter);
                timber.log.Timber.d(e);
                presenter.view.showError(e);
                return;
            default:
                FeedPresenter.setFeedState(this.presenter, (androidx.core.util.Pair) value);
        }
    }

    public LoadFailureConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

package app.feed.presenter;

import java.util.Objects;

/**
 * Kind 0 appends a page; any other kind shows an action error. toggleBookmark uses kind 1 for
 * bookmark failures.
 */
public final class FeedPageConsumer implements fe.f_2 {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void c(Object value) {
        switch (this.kind) {
            case 0:
                FeedPresenter.appendPage(this.presenter, (k0.b_2) value);
                return;
            default:
                FeedPresenter presenter = this.presenter;
                Throwable e = (Throwable) value;
                Objects.requireNonNull(presenter);
                vg.a_2.b(e);
                presenter.view.showActionError(e);
        }
    }

    public FeedPageConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}

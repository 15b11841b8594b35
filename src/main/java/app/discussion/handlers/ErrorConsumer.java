/*
 * Routes a throwable to one of two static presenter error handlers, chosen by kind.
 */
package app.discussion.handlers;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public ErrorConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 is treated as a load failure. Every other kind, including negative values, is
            // treated as a send failure.
            case 0:
                DiscussionPresenter.onLoadError((DiscussionPresenter) this.presenter, (Throwable) obj);
                return;
            default:
                DiscussionPresenter.onSendError((DiscussionPresenter) this.presenter, (Throwable) obj);
                return;
        }
    }
}

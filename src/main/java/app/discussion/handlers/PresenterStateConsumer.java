/*
 * Consumes either typed text or a load error for the discussion presenter: kind 0 means text and
 * any other kind means an error.
 */
package app.discussion.handlers;

import app.mvp.Presenter;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class PresenterStateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public PresenterStateConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Presenter presenter = this.presenter;
                // The send control is enabled exactly when the text is non-empty, so clearing the
                // text to an empty string disables it.
                String it = (String) obj;
                ((DiscussionView) presenter.view).setSendEnabled(!it.isEmpty());
                return;
            default:
                // Errors go to the same static onLoadError that ErrorConsumer uses for kind 0.
                DiscussionPresenter.onLoadError((DiscussionPresenter) this.presenter, (Throwable) obj);
                return;
        }
    }
}

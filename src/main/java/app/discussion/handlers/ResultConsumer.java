/*
 * Handles results for the discussion presenter, with kind choosing the branch. Kind 0 adds a sent
 * message to the view, kind 1 logs a failure and puts the view in its error state, and any other
 * kind passes a throwable to onSendError.
 */
package app.discussion.handlers;

import java.util.List;
import java.util.Objects;

import app.model.Message2;

import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public ResultConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiscussionPresenter discussionPresenter = this.presenter;
                Message2 message = (Message2) obj;
                if (discussionPresenter.view != null) {
                    // When the stored page held no messages, the view was in its empty state, so
                    // that state is turned off before the first message is added.
                    if (((List) discussionPresenter.messagePager.first).isEmpty()) {
                        discussionPresenter.view.setEmptyState(false);
                    }
                    discussionPresenter.view.addMessage((Message2) message, discussionPresenter.sessionStore.getUserId(), discussionPresenter.getRecipientAvatarUrl());
                    discussionPresenter.view.notifyDataChanged();
                }
                return;
            case 1:
                Presenter presenter = this.presenter;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(presenter);
                // The throwable is logged before the view check, so it is recorded even when no
                // view is attached.
                timber.log.Timber.d(throwable);
                MvpView2 mvpView = presenter.view;
                if (mvpView != null) {
                    ((DiscussionView) mvpView).setState(MvpView2.ViewState.ERROR);
                    return;
                }
                return;
            default:
                // Kind 2, as used by DiscussionItemClickListener, ends up here.
                DiscussionPresenter.onSendError((DiscussionPresenter) this.presenter, (Throwable) obj);
                return;
        }
    }
}

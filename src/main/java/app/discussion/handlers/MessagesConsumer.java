/*
 * Consumes a loaded Conversation2 for the discussion presenter in one of two ways, chosen by kind.
 */
package app.discussion.handlers;

import app.model.Conversation2;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class MessagesConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public MessagesConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 stores the conversation on the presenter before calling loadMessages, so the
            // load runs with it in place. Any other kind hands the conversation to
            // onConversationLoaded instead.
            case 0:
                DiscussionPresenter discussionPresenter = this.presenter;
                discussionPresenter.conversation = (Conversation2) obj;
                discussionPresenter.loadMessages();
                return;
            default:
                DiscussionPresenter.onConversationLoaded((DiscussionPresenter) this.presenter, (Conversation2) obj);
                return;
        }
    }
}

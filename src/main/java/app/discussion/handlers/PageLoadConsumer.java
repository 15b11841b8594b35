/*
 * Applies a presenter result chosen by kind. Kind 0 stores a loaded conversation and calls
 * loadMessages. Other kinds take the first page as a pair of messages and response window and
 * store it as messagePager, replacing any earlier page. The messages are then shown, or, if the
 * page is empty, the view shows its empty state with the recipient's details in the header and
 * footer.
 */
package app.discussion.handlers;

import java.util.List;

import app.model.Conversation2;
import app.model.User;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class PageLoadConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public PageLoadConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiscussionPresenter discussionPresenter = (DiscussionPresenter) this.presenter;
                discussionPresenter.conversation = (Conversation2) obj;
                discussionPresenter.loadMessages();
                return;
            default:
                DiscussionPresenter presenter = this.presenter;
                androidx.core.util.Pair paginationState = (androidx.core.util.Pair) obj;
                // Without an attached view the page is not stored either, so messagePager keeps
                // its earlier value.
                if (presenter.view != null) {
                    ((DiscussionPresenter) presenter).messagePager = paginationState;
                    // An empty first page leaves nothing to list. In that case, if
                    // findSelectedRecipient returns a user, the avatar, name and organization fill
                    // the header and the location fills the footer.
                    if (((List) paginationState.first).isEmpty()) {
                        ((DiscussionView) presenter.view).setEmptyState(true);
                        User resolveUser = ((DiscussionPresenter) presenter).findSelectedRecipient();
                        if (resolveUser != null) {
                            presenter.view.setHeaderAvatar(resolveUser.getAvatar());
                            presenter.view.setHeaderTitle(resolveUser.getFullName());
                            presenter.view.setHeaderOrganization(resolveUser.getOrganization());
                            presenter.view.setFooterText(resolveUser.getLocation());
                        }
                    } else {
                        ((DiscussionView) presenter.view).setEmptyState(false);
                        ((DiscussionView) presenter.view).showMessages(((DiscussionPresenter) presenter).buildItemsWithDateSeparators(paginationState), ((DiscussionPresenter) presenter).sessionStore.getUserId(), ((DiscussionPresenter) presenter).getRecipientAvatarUrl());
                    }
                }
                return;
        }
    }
}

/*
 * Handles two presenter results chosen by kind, each only while a view is attached. Kind 0 stores
 * a loaded conversation, switches the view to content and calls refresh. Other kinds take a page
 * pair of messages and response window, append it to the presenter's messagePager and pass only
 * the new page's items to the view.
 */
package app.discussion.handlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.Conversation2;
import app.model.ResponseWindow;

import app.mvp.MvpView2;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class MoreMessagesConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscussionPresenter presenter;

    public MoreMessagesConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiscussionPresenter presenter = this.presenter;
                Conversation2 conversation2 = (Conversation2) obj;
                MvpView2 mvpView = presenter.view;
                // With no view attached, the conversation is dropped and refresh is not called.
                if (mvpView != null) {
                    ((DiscussionPresenter) presenter).conversation = conversation2;
                    ((DiscussionView) mvpView).setState(MvpView2.ViewState.CONTENT);
                    presenter.refresh();
                }
                return;
            default:
                DiscussionPresenter presenter2 = this.presenter;
                androidx.core.util.Pair paginationState = (androidx.core.util.Pair) obj;
                if (presenter2.view != null) {
                    androidx.core.util.Pair page = ((DiscussionPresenter) presenter2).messagePager;
                    // Without an earlier page there is nothing to append to, so this result is
                    // ignored.
                    if (page != null) {
                        // A new list is built from a copy of the stored messages plus the new
                        // ones, and the pair is replaced along with the new response window. For
                        // example, 20 stored and 10 received leaves 30 in the pager, while the
                        // view gets items built from the 10 only.
                        List list = new ArrayList((Collection) page.first);
                        list.addAll((Collection) paginationState.first);
                        ((DiscussionPresenter) presenter2).messagePager = new androidx.core.util.Pair(list, (ResponseWindow) paginationState.second);
                        ((DiscussionView) presenter2.view).addMessages(((DiscussionPresenter) presenter2).buildItemsWithDateSeparators(paginationState), ((DiscussionPresenter) presenter2).sessionStore.getUserId(), ((DiscussionPresenter) presenter2).getRecipientAvatarUrl());

                    }
                }
                return;
        }
    }
}

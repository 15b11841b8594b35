/*
 * Serves as both an RxJava completion action and a value consumer for a discussion presenter, with
 * an int kind picking the branch in accept. Kind 1 treats the value as a list and fills or empties
 * the view, and any other kind hands a conversation to the presenter's static
 * onConversationLoaded. The run method stops the view's refresh indicator.
 */
package app.discussion.handlers;

import java.util.List;

import app.model.Conversation2;

import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

/**
 * Handles a loaded list of items or a loaded conversation
 */
public final class ChatLoadConsumer implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {
    /**
     * Selects the accept branch: 1 means a loaded list and any other value means a loaded
     * conversation. The run method ignores it.
     */
    public final int kind;
    public final DiscussionPresenter presenter;

    public ChatLoadConsumer(DiscussionPresenter discussionPresenter, int i) {
        this.kind = i;
        this.presenter = discussionPresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.setRefreshing(false);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                Presenter presenter = this.presenter;
                List list = (List) obj;
                if (presenter.view != null) {
                    // An empty list switches the view to its empty state and leaves current rows
                    // alone. Otherwise the old rows are cleared before the new list is set, so the
                    // view then holds only the new list.
                    if (list.isEmpty()) {
                        ((DiscussionView) presenter.view).setState(MvpView2.ViewState.EMPTY);
                    } else {
                        ((DiscussionView) presenter.view).clearItems();
                        ((DiscussionView) presenter.view).setItems(list);
                        ((DiscussionView) presenter.view).hideLoading();
                    }
                }
                return;
            default:
                DiscussionPresenter.onConversationLoaded((DiscussionPresenter) this.presenter, (Conversation2) obj);
                return;
        }
    }

}

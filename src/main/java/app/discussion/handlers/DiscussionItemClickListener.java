/*
 * Reacts to a click in an adapter view by fetching the conversation with the user whose id is the
 * clicked row's id. The result is delivered on the Android main thread to the presenter's
 * handlers.
 */
package app.discussion.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.chats.discussion.DiscussionPresenter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads the conversation for the id of the clicked item
 */
public final class DiscussionItemClickListener implements AdapterView.OnItemClickListener {
  public final ChatDiscussionActivity activity;

  public DiscussionItemClickListener(ChatDiscussionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    BaseActivity baseActivity = this.activity;
    DiscussionPresenter presenter = (DiscussionPresenter) baseActivity.presenter;
    // The long row id is narrowed to int. Kind 2 sends both ChatLoadConsumer and ResultConsumer to
    // their default branches, so success calls onConversationLoaded and failure calls onSendError.
    // The returned subscription is kept in retrySubscription.
    presenter.retrySubscription = (AtomicReference) presenter.chatInteractor.getConversationWithUser((int) id)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ChatLoadConsumer(presenter, 2),
            new ResultConsumer(presenter, 2));
  }
}

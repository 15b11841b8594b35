/*
 * Click listener shared by two kinds of list rows, where kind decides how item and holder are
 * cast. Kind 0 opens or shuts a message row's timestamp by animating its height over the item's
 * medium animation time. Any other kind shares a collection row's conversation through its
 * presenter, records the share in analytics and disables the share control.
 */
package app.discussion.handlers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.ui.chats.discussion.MessageItem;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.model.Conversation;
import app.text.CollapseHeightUpdater;
import app.text.HeightAnimatorUpdater;
import app.text.ShareLinks;

public final class ItemClickHandler implements View.OnClickListener {
  /**
   * A value of 0 pairs with a MessageItem and its ViewHolder. Any other value pairs with a
   * CollectionAdapterItem and its ViewHolder, and a mismatched pair fails the casts in onClick.
   */
  public final int kind;
  public final com.mikepenz.fastadapter.items.AbstractItem item;
  public final RecyclerView.ViewHolder holder;

  public ItemClickHandler(com.mikepenz.fastadapter.items.AbstractItem item, RecyclerView.ViewHolder holder, int i) {
    this.kind = i;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        MessageItem messageItem = (MessageItem) this.item;
        MessageItem.ViewHolder viewHolder = (MessageItem.ViewHolder) this.holder;
        org.threeten.bp.format.DateTimeFormatter timeFormat = MessageItem.TIME_FORMAT;
        Objects.requireNonNull(messageItem);
        // A zero height marks the timestamp as collapsed. It is made visible and measured first
        // because the animation needs its full height. For example, a measured 40 px runs the
        // height from 0 up to 40 with a decelerating curve.
        if (viewHolder.mTimestamp.getHeight() == 0) {
          viewHolder.mTimestamp.setVisibility(View.VISIBLE);
          viewHolder.mTimestamp.measure(-2, -2);
          View view = viewHolder.mTimestamp;
          int measuredHeight = view.getMeasuredHeight();
          int animTime = messageItem.mMediumAnimTime;
          ValueAnimator animator = ValueAnimator.ofInt(0, measuredHeight);
          animator.addUpdateListener(new HeightAnimatorUpdater(view));
          animator.setInterpolator(new DecelerateInterpolator());
          animator.setDuration(animTime);
          animator.start();
          return;
        }

        // Otherwise the timestamp is open. The animator runs from 0 to its current height, and
        // that height is also passed to CollapseHeightUpdater, which makes the actual size
        // changes.
        final View view2 = viewHolder.mTimestamp;
        int height = view2.getHeight();
        int collapseAnimTime = messageItem.mMediumAnimTime;
        ValueAnimator collapseAnimator = ValueAnimator.ofInt(0, height);
        collapseAnimator.addUpdateListener(new CollapseHeightUpdater(view2, height));
        collapseAnimator.setInterpolator(new DecelerateInterpolator());
        collapseAnimator.setDuration(collapseAnimTime).start();
        return;
      default:
        CollectionAdapterItem collectionItem = (CollectionAdapterItem) this.item;
        CollectionAdapterItem.ViewHolder collectionHolder = (CollectionAdapterItem.ViewHolder) this.holder;
        CollectionAdapterItem.Listener callback = collectionItem.listener;
        Conversation conversation = collectionItem.conversation;
        CollectionPresenter collectionPresenter = (CollectionPresenter) callback;
        // The conversation is stored as selected before the share starts, and the presenter itself
        // is passed as the share callback.
        collectionPresenter.selectedItem = conversation;
        collectionPresenter.analytics.track(new AnalyticsTracker.Event.ShareEvent(2, String.valueOf(conversation.getId())));
        // A conversation with no kind is shared with a null path instead of calling getPath on
        // null.
        ShareLinks.shareLink(collectionPresenter.view.getActivity2(), ShareLinks.build(conversation), conversation.getTitle(), conversation.getKind() == null ? null : conversation.getKind().getPath(), collectionPresenter);
        // The share text is disabled after the share starts, so it cannot be pressed again until
        // something enables it.
        collectionHolder.mShareText.setEnabled(false);
        return;
    }
  }

}

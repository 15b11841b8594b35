/*
 * Represents one notification as a row in a FastAdapter list and fills that row's views each time
 * it is bound. bindView sets the sender's name and an action text chosen by the notification type.
 * It then shows either the avatar or an initials fallback, and for type 7 either the time or the
 * accept and decline controls. Clicks go back through the Listener. The inviteInProgress flag is
 * set from outside and read only during bindView, so a change appears only after the row is bound
 * again.
 */
package com.calmetix.ui.notifications;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;


import app.collection.ui.CollectionActionClickListener;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;


import app.text.DateFormats;


import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

import app.model.FeedItemDetails;
import app.model.UserNames;

public final class NotificationItem extends AbstractItem {
  /**
   * One factory is shared by all items because it holds no state.
   */
  public static final ViewHolderFactory viewHolderFactory = new ViewHolderFactory();

  /**
   * Resolved once from the primary color and painted into the avatar slot whenever the initials
   * fallback is shown.
   */
  public final ColorDrawable primaryColorDrawable;
  public final Context context;
  public final FeedItemDetails notification;
  public final Listener listener;

  // While set, a progress bar replaces the accept and decline buttons
  public boolean inviteInProgress;

  public interface Listener {
    void onNotificationSelected(FeedItemDetails notification);
    void onDeclineClicked(FeedItemDetails notification);
    void onNotificationClicked(FeedItemDetails notification);
    void onAvatarClicked(FeedItemDetails notification);

    /**
     * The row's callbacks under the names its click handlers use: accepting an invite goes
     * through onNotificationSelected (which asks for confirmation), and a tap on the row body
     * through onNotificationClicked.
     */
    default void onAcceptInvite(FeedItemDetails notification) {
      onNotificationSelected(notification);
    }

    default void onDeclineInvite(FeedItemDetails notification) {
      onDeclineClicked(notification);
    }

    default void onAvatarSelected(FeedItemDetails notification) {
      onAvatarClicked(notification);
    }

    default void onNotificationUserClicked(FeedItemDetails notification) {
      onNotificationClicked(notification);
    }
  }

  public NotificationItem(Context context, FeedItemDetails notification, Listener listener) {
    this.context = context;
    this.notification = notification;
    this.listener = listener;
    primaryColorDrawable = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
  }

  @Override public int getLayoutRes() {
    return R.layout.item_notification;
  }

  @Override public int getType() {
    return R.id.notification_item_type;
  }

  @Override public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return viewHolderFactory;
  }

  @Override public long getIdentifier() {
    // The notification id doubles as the row identifier, which lets the fragment find a row with
    // getPosition(id).
    return notification.getId();
  }

  @Override public void bindView(RecyclerView.ViewHolder viewHolder, List list) {
    ViewHolder vh = (ViewHolder) viewHolder;
    super.bindView(vh, list);

    // A missing sender, or a sender with a null name, shows an empty name.
    String fullName = notification.getSender() == null ? "" : Strings.nullToEmpty(notification.getSender().getFullName());
    vh.mFullName.setText(fullName);

    int descriptionId;
    // The switch works on type minus one, so type 1 means a comment, type 2 a post like, types 3
    // and 4 a comment like, and types 6 to 10 the remaining strings. Any other value fails the
    // bind. For example, type 5 gives case 4, which has no branch, and throws "Unexpected
    // notification type: 5".
    switch (notification.getType() - 1) {
      case 0: {
        descriptionId = R.string.commented_on_your_post;
        break;
      }
      case 1: {
        descriptionId = R.string.liked_your_post;
        break;
      }
      case 2:
      case 3: {
        descriptionId = R.string.liked_your_comment;
        break;
      }
      case 5: {
        descriptionId = R.string.sent_you_a_message;
        break;
      }
      case 6: {
        descriptionId = R.string.wants_to_calraro;
        break;
      }
      case 7: {
        descriptionId = R.string.accepted_your_konnection_request;
        break;
      }
      case 8: {
        descriptionId = R.string.mentioned_you_in_a_post;
        break;
      }
      case 9: {
        descriptionId = R.string.mentioned_you_in_a_comment;
        break;
      }
      default: {
        throw new RuntimeException(new StringBuilder("Unexpected notification type: ")
            .append(notification.getType()).toString());
      }
    }
    vh.mNotificationAction.setText(descriptionId);

    // A picture is requested only when the sender has names with a non-empty display name. That
    // display name is the value Glide loads. Otherwise the initials are shown, and with a null
    // context neither happens.
    UserNames names = notification.getSender() != null ? notification.getSender().getNames() : null;
    if (names != null && !Strings.isNullOrEmpty(names.getDisplayName())) {
      if (context != null) {
        // The target is built from this item, the avatar view and the holder.
        com.bumptech.glide.Glide.with(context).load(names.getDisplayName()).into(new AvatarTarget(this, vh.mAvatar, vh));
      }
    } else {
      showNoAvatar(vh, true);
    }

    // Type 7 shows the invite buttons instead of the time while a "status" other than "accepted" is set
    boolean showTime = true;
    boolean isPending;
    // For example, a status of "pending" gives showTime false and isPending true, so the controls
    // replace the time. "Accepted" matches in any case and shows the time. A type-7 row without a
    // status shows neither the time nor the controls.
    if (notification.getType() == 7) {
      if (notification.getData().has("status")) {
        showTime = "accepted".equalsIgnoreCase(notification.getData().get("status").getAsString());
        isPending = !showTime;
      } else {
        showTime = false;
        isPending = false;
      }
    } else {
      isPending = false;
    }

    vh.mNotificationTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
    // inviteInProgress matters only for a pending invite: when true, the progress bar replaces
    // both buttons.
    vh.mInviteLoading.setVisibility(isPending && inviteInProgress ? View.VISIBLE : View.GONE);
    vh.mAcceptInvite.setVisibility(isPending && !inviteInProgress ? View.VISIBLE : View.GONE);
    vh.mDeclineInvite.setVisibility(isPending && !inviteInProgress ? View.VISIBLE : View.GONE);
    // The text is set even when the time view is hidden.
    vh.mNotificationTime.setText(DateFormats.formatRelative(notification.getCreatedAt()));

    // The listeners are set again on every bind because holders are reused, and each lambda
    // captures this item's notification.
    vh.mAvatar.setOnClickListener(v -> listener.onAvatarSelected(notification));
    vh.mNoAvatar.setOnClickListener(v -> listener.onAvatarSelected(notification));
    // Taps on the row body go to a CollectionActionClickListener built with this item and 6.
    vh.mNotificationBody.setOnClickListener(new CollectionActionClickListener(NotificationItem.this, 6));

    vh.mAcceptInvite.setOnClickListener(v -> listener.onAcceptInvite(notification));
    vh.mDeclineInvite.setOnClickListener(v -> listener.onDeclineInvite(notification));
  }

  @Override public void unbindView(RecyclerView.ViewHolder viewHolder) {
    ViewHolder vh = (ViewHolder) viewHolder;
    // Clearing and hiding the initials keeps a reused holder from showing another row's initials.
    vh.mNoAvatar.setText("");
    vh.mNoAvatar.setVisibility(View.GONE);
  }

  /**
   * Creates a ViewHolder for each layout view that FastAdapter inflates.
   */
  public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {

    @Override
    public RecyclerView.ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avatar_image) public CircleImageView mAvatar;
    @BindView(R.id.no_avatar) public TextView mNoAvatar;
    @BindView(R.id.no_avatar_circle) public View mNoAvatarCircle;
    @BindView(R.id.full_name) public TextView mFullName;
    @BindView(R.id.notification_action) public TextView mNotificationAction;
    @BindView(R.id.invite_loading) public ProgressBar mInviteLoading;
    @BindView(R.id.accept_invite) public IconTextView mAcceptInvite;
    @BindView(R.id.decline_invite) public IconTextView mDeclineInvite;
    @BindView(R.id.notification_time) public TextView mNotificationTime;
    @BindView(R.id.notification_body) public LinearLayout mNotificationBody;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binding here fills every @BindView field as soon as the holder exists.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Passing false only hides the initials views and does not restore a picture.
   */
  public void showNoAvatar(ViewHolder holder, boolean show) {
    holder.mNoAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
    holder.mNoAvatarCircle.setVisibility(show ? View.VISIBLE : View.GONE);
    if (show) {
      holder.mAvatar.setImageDrawable(primaryColorDrawable);
      // Initials come from the sender and are empty when there is no sender.
      holder.mNoAvatar.setText(notification.getSender() == null ? "" : notification.getSender().getInitials());
    }
  }
}

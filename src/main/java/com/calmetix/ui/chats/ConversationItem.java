/*
 * A FastAdapter list row for one Conversation2. It picks one of two layouts and view types by
 * whether the last message counts as read. It binds avatar, name, relative update time and last
 * message body into a ViewHolder, and it reports the conversation id as its identifier. Each
 * holder binds its fields with ButterKnife in its constructor, and one shared ViewHolderCreator
 * builds holders for both layouts. The position given to the constructor is passed to getOtherUser
 * and compared with the last message's sender id.
 */
package com.calmetix.ui.chats;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import app.model.Conversation2;
import app.model.UserNames;
import app.text.DateFormats;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ConversationItem extends AbstractItem {
  /**
   * A single stateless factory is shared by every item and creates holders for both the read and
   * the unread layout.
   */
  public static final ViewHolderCreator VIEW_HOLDER_FACTORY = new ViewHolderCreator();

  public final Conversation2 conversation;

  public final Context context;

  public final int position;

  public final IconDrawable placeholderIcon;

  public ConversationItem(Context context, Conversation2 conversation, int position) {
    this.context = context;
    this.conversation = conversation;
    this.position = position;
    // Built once per item and used both as the image when there is no avatar and as Glide's
    // loading placeholder.
    placeholderIcon = new IconDrawable(context, FontAwesomeIcons.fa_user)
        .sizeRes(R.dimen.spacing_xxlarge)
        .colorRes(R.color.colorPrimary);
  }

  @Override public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    super.bindView(holder, payloads);
    UserNames name = conversation.getOtherUser(position).getAvatar();
    // With no avatar data, the placeholder is set directly and Glide is not called.
    if (name == null) {
      holder.mUserAvatar.setImageDrawable(placeholderIcon);
    } else {
      // Glide loads the getDisplayName string into the avatar view and shows the placeholder until
      // the load completes.
      if (context != null) {
        Context context = this.context;
        ((RequestBuilder) Glide.with(context)
            .load(name.getDisplayName())
            .placeholder(placeholderIcon))
            .into(holder.mUserAvatar);
      }
    }

    holder.mUserName.setText(conversation.getOtherUser(position).getName());
    holder.mLastUpdated.setText(DateFormats.formatRelative(conversation.getUpdatedAt()));
    // A conversation with no last message shows an empty body.
    holder.mMessage.setText(conversation.getLastMessage() == null ? "" : conversation.getLastMessage().getBody());
  }

  /**
   * True when a last message exists and either its isRead flag is true or its sender id equals
   * position; the null checks keep unboxing from throwing. Example: unread last message, sender 5,
   * position 5 gives true; sender 7 gives false; no last message gives false, so the unread layout
   * is used.
   */
  public final boolean isRead() {
    return (conversation.getLastMessage() != null && conversation.getLastMessage().isRead() != null && conversation.getLastMessage().isRead())
        || (conversation.getLastMessage() != null && conversation.getLastMessage().getSenderId() != null && conversation.getLastMessage().getSenderId() == position);
  }

  @Override public final int getLayoutRes() {
    // getType switches on the same isRead test, so each view type always pairs with one layout.
    return isRead() ? R.layout.item_conversation : R.layout.item_conversation_unread;
  }

  @Override public final int getType() {
    return isRead() ? R.id.conversation_item_type : R.id.conversation_item_type_unread;
  }

  @Override public final ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  @Override public final long getIdentifier() {
    // The adapter tells items apart by this identifier, so two items for the same conversation
    // share one identifier.
    return conversation.getId();
  }

  public static final class ViewHolderCreator implements ViewHolderFactory {

    @Override public final RecyclerView.ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.full_name) public TextView mUserName;

    @BindView(R.id.timestamp) public TextView mLastUpdated;

    @BindView(R.id.avatar_image) public CircleImageView mUserAvatar;

    @BindView(R.id.message) public TextView mMessage;

    public ViewHolder(View view) {
      super(view);
      // ButterKnife.bind applies ConversationItem$ViewHolder_ViewBinding to this holder, filling
      // the four annotated fields from the row view.
      ButterKnife.bind(this, view);
    }
  }
}

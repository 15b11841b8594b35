package com.calmetix.ui.chats.discussion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmetix.R;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

import app.discussion.handlers.ItemClickHandler;
import app.model.Message2;

/**
 * One row of the discussion: a message, or the day header that DiscussionPresenter puts between
 * the messages of two days. The current user's messages use the sent layout; the other user's the
 * received layout, with their avatar. A message's time is collapsed until the message is tapped
 * (ItemClickHandler kind 0 expands or collapses it).
 */
public final class MessageItem extends AbstractItem {
    public static final org.threeten.bp.format.DateTimeFormatter TIME_FORMAT = org.threeten.bp.format.DateTimeFormatter.ofPattern("h:mm a");
    public static final ViewHolderCreator VIEW_HOLDER_FACTORY = new ViewHolderCreator();

    public final Context context;
    /**
     * Null for a day header.
     */
    public final Message2 message;
    public final int currentUserId;
    /**
     * The other user's avatar, shown next to their messages; may be null.
     */
    public final String avatarUrl;
    public final DiscussionPresenter presenter;
    /**
     * The presenter under the name the row's retry click listener uses; null for a day header.
     */
    public final DiscussionPresenter actionListener;
    /**
     * The day header's text; null for a message.
     */
    public final String dateText;
    public final int mMediumAnimTime;

    public MessageItem(Context context, Message2 message, int currentUserId, String avatarUrl, DiscussionPresenter presenter) {
        this.context = context;
        this.message = message;
        this.currentUserId = currentUserId;
        this.avatarUrl = avatarUrl;
        this.presenter = presenter;
        this.dateText = null;
        this.actionListener = presenter;
        this.mMediumAnimTime = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public MessageItem(Context context, String dateText) {
        this.context = context;
        this.message = null;
        this.currentUserId = -1;
        this.avatarUrl = null;
        this.presenter = null;
        this.dateText = dateText;
        this.actionListener = null;
        this.mMediumAnimTime = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public final boolean isOwnMessage() {
        return message != null && message.getSenderId() != null && message.getSenderId() == currentUserId;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, payloads);
        if (message == null) {
            holder.mDate.setText(dateText);
            return;
        }
        holder.mMessage.setText(message.getBody());
        holder.mTimestamp.setText(message.getCreatedAt() == null ? "" : TIME_FORMAT.format(message.getCreatedAt()));
        // Collapsed (height 0) until the message is tapped.
        holder.mTimestamp.setVisibility(View.GONE);
        holder.mMessage.setOnClickListener(new ItemClickHandler(this, holder, 0));
        if (holder.mAvatar != null) {
            if (avatarUrl == null) {
                holder.mAvatar.setImageResource(R.color.primary);
            } else {
                Glide.with(context).load(avatarUrl).into(holder.mAvatar);
            }
        }
    }

    @Override
    public final int getLayoutRes() {
        if (message == null) {
            return R.layout.item_message_date;
        }
        return isOwnMessage() ? R.layout.item_message_sent : R.layout.item_message_received;
    }

    /**
     * Each layout is its own view type, so a holder is only reused with the layout it was made for.
     */
    @Override
    public final int getType() {
        return getLayoutRes();
    }

    @Override
    public final ViewHolderFactory<? extends ViewHolder> getFactory() {
        return VIEW_HOLDER_FACTORY;
    }

    /**
     * Messages are identified by their id; day headers by their text.
     */
    @Override
    public final long getIdentifier() {
        return message != null ? message.getId() : -Math.abs((long) dateText.hashCode()) - 1;
    }

    public static final class ViewHolderCreator implements ViewHolderFactory {
        @Override
        public final RecyclerView.ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    /**
     * Views of the three layouts; those a layout lacks stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mMessage;
        public final TextView mTimestamp;
        public final ImageView mAvatar;
        public final TextView mDate;

        public ViewHolder(View view) {
            super(view);
            mMessage = view.findViewById(R.id.message);
            mTimestamp = view.findViewById(R.id.timestamp);
            mAvatar = view.findViewById(R.id.avatar_image);
            mDate = view.findViewById(R.id.date);
        }
    }
}

/*
 * FastAdapter list item that shows one User as a round avatar next to the full name. When the user
 * has an avatar URL, bindView loads it with Glide into an AvatarTarget. Otherwise it calls
 * showPlaceholder, which hides the image view, shows the initials text and the circle, and puts a
 * primary-colour drawable into the hidden image. unbindView clears both texts and hides the
 * initials. ViewHolders come from the shared static factory and bind their fields through
 * ButterKnife.
 */
package com.calmetix.ui.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.ItemClickListener;
import app.model.User;

import com.google.common.base.Strings;

import java.util.List;

public final class SimpleUserItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final Context context;
    public final ColorDrawable placeholderDrawable;
    public final User user;
    public final UserItemListener listener;

    public SimpleUserItem(Context context, User user, UserItemListener listener) {
        this.context = context;
        this.user = user;
        this.listener = listener;
        // Built once per item from the app's primary colour. showPlaceholder puts it into the
        // avatar view, which replaces any image a reused holder still shows.
        this.placeholderDrawable = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, payloads);

        // An avatar object with a null or empty URL counts as no avatar. When there is a URL but
        // context is null, neither branch touches the avatar views.
        if (user.getAvatar() != null && !Strings.isNullOrEmpty(user.getAvatar().getUrl())) {
            if (context != null) {
                com.bumptech.glide.Glide.with(context).load(user.getAvatar().getUrl()).into(new AvatarTarget(this, holder.mAvatar, holder));
            }
        } else {
            showPlaceholder(holder, true);
        }

        holder.mFullName.setText(user.getFullName());

        holder.itemView.setOnClickListener(new ItemClickListener(this, 6));
    }

    /**
     * Resets only the name and the initials, and hides the initials view. The visibility of the
     * avatar image and the circle is not changed here.
     */
    @Override
    public void unbindView(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mFullName.setText("");
        holder.mNoAvatar.setText("");
        holder.mNoAvatar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_simple_user;
    }

    /**
     * Returns an id resource, which gives this item class its own view type within the adapter.
     */
    @Override
    public int getType() {
        return R.id.simple_user_item_type;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return VIEW_HOLDER_FACTORY;
    }

    /**
     * With shown true, the image is hidden and the initials and circle are visible. With false,
     * the visibilities are reversed but the drawable and the initials text are left as they are.
     */
    public void showPlaceholder(ViewHolder holder, boolean shown) {
        holder.mAvatar.setVisibility(shown ? View.GONE : View.VISIBLE);
        holder.mNoAvatar.setVisibility(shown ? View.VISIBLE : View.GONE);
        holder.mNoAvatarCircle.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            holder.mAvatar.setImageDrawable(placeholderDrawable);
            holder.mNoAvatar.setText(user.getInitials());
        }
    }

    public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

    public interface UserItemListener {

    }

    /**
     * A single factory instance is shared by every item; it creates one holder for each inflated
     * row.
     */
    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_image) public CircleImageView mAvatar;
        @BindView(R.id.no_avatar) public TextView mNoAvatar;
        @BindView(R.id.no_avatar_circle) public View mNoAvatarCircle;

        @BindView(R.id.full_name) public TextView mFullName;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

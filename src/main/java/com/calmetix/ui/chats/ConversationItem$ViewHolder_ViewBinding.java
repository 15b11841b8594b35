/*
 * Fills a ConversationItem.ViewHolder's four view fields from its row view by id and nulls them
 * again in unbind, which throws IllegalStateException if called a second time.
 */
package com.calmetix.ui.chats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationItem$ViewHolder_ViewBinding implements Unbinder {
  public ConversationItem.ViewHolder viewHolder;

  public ConversationItem$ViewHolder_ViewBinding(ConversationItem.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Each lookup throws if the id is missing or the view has another type, so both row layouts
    // must contain all four ids.
    viewHolder.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mUserAvatar'", CircleImageView.class);
    viewHolder.mUserName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mUserName'", TextView.class);
    viewHolder.mLastUpdated = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mLastUpdated'", TextView.class);
    viewHolder.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public final void unbind() {
    ConversationItem.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so a repeated unbind fails the guard above.
    this.viewHolder = null;

    viewHolder.mUserAvatar = null;
    viewHolder.mUserName = null;
    viewHolder.mLastUpdated = null;
    viewHolder.mMessage = null;
  }
}

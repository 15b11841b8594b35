/*
 * Looks up each view of a notification row by resource id and stores it in the matching ViewHolder
 * field, and unbind later clears those fields. The constructor fills every field in one pass. A
 * layout that lacks one of these ids, or holds a view of another type, therefore fails when the
 * holder is bound rather than later when the view is used. Because unbind clears its own target
 * before touching the holder, a second call throws instead of clearing twice.
 */
package com.calmetix.ui.notifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationItem$ViewHolder_ViewBinding implements Unbinder {
  public NotificationItem.ViewHolder target;

  public NotificationItem$ViewHolder_ViewBinding(NotificationItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step, and the quoted text names
    // the field in the failure message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    // This view is only found, not cast, because the field is declared as a plain View.
    target.mNoAvatarCircle = Utils.findRequiredView(source, R.id.no_avatar_circle, "field 'mNoAvatarCircle'");
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    target.mNotificationAction = Utils.findRequiredViewAsType(source, R.id.notification_action, "field 'mNotificationAction'", TextView.class);
    target.mInviteLoading = Utils.findRequiredViewAsType(source, R.id.invite_loading, "field 'mInviteLoading'", ProgressBar.class);
    target.mAcceptInvite = Utils.findRequiredViewAsType(source, R.id.accept_invite, "field 'mAcceptInvite'", IconTextView.class);
    target.mDeclineInvite = Utils.findRequiredViewAsType(source, R.id.decline_invite, "field 'mDeclineInvite'", IconTextView.class);
    target.mNotificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'mNotificationTime'", TextView.class);
    target.mNotificationBody = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'mNotificationBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the views of the released
    // layout.
    target.mAvatar = null;
    target.mNoAvatar = null;
    target.mNoAvatarCircle = null;
    target.mFullName = null;
    target.mNotificationAction = null;
    target.mInviteLoading = null;
    target.mAcceptInvite = null;
    target.mDeclineInvite = null;
    target.mNotificationTime = null;
    target.mNotificationBody = null;
  }
}

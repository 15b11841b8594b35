/*
 * Fills the eight view fields of an attendee row's view holder by id, checking each view's class.
 * unbind nulls them all and may run only once.
 */
package com.calmetix.ui.attendees.attendeespage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendeesItem$ViewHolder_ViewBinding implements Unbinder {
  public AttendeesItem.ViewHolder target;

  public AttendeesItem$ViewHolder_ViewBinding(AttendeesItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or if the view found is not the
    // given class.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    // Declared as a plain View, so no class check is made.
    target.mNoAvatarCircle = Utils.findRequiredView(source, R.id.no_avatar_circle, "field 'mNoAvatarCircle'");
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    target.mExtraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'mExtraInfo'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mSocialButton = Utils.findRequiredViewAsType(source, R.id.social_button, "field 'mSocialButton'", ImageView.class);
    target.mUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.user_information_container, "field 'mUserInfoContainer'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    AttendeesItem.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mAvatar = null;
    target.mNoAvatar = null;
    target.mNoAvatarCircle = null;
    target.mFullName = null;
    target.mExtraInfo = null;
    target.mLocation = null;
    target.mSocialButton = null;
    target.mUserInfoContainer = null;
  }
}

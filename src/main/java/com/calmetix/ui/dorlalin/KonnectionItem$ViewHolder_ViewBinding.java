/*
 * Fills a KonnectionItem.ViewHolder's fields from an inflated row and clears them again on unbind.
 * Every lookup is optional, so a field stays null when the row's layout lacks that id. This lets
 * one holder class serve the text, see-all, konnection and request layouts, each of which uses a
 * different subset of these fields.
 */
package com.calmetix.ui.dorlalin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KonnectionItem$ViewHolder_ViewBinding implements Unbinder {
  public KonnectionItem.ViewHolder target;

  /**
   * findOptionalViewAsType returns null for a missing id but still throws when the view has a
   * different class than the field.
   */
  @UiThread
  public KonnectionItem$ViewHolder_ViewBinding(KonnectionItem.ViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    target.mNoAvatar = Utils.findOptionalViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    target.mFullName = Utils.findOptionalViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    target.mExtraInfo = Utils.findOptionalViewAsType(source, R.id.extra_info, "field 'mExtraInfo'", TextView.class);
    target.mLocation = Utils.findOptionalViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mAcceptInvite = Utils.findOptionalViewAsType(source, R.id.accept_invite, "field 'mAcceptInvite'", IconTextView.class);
    target.mDeclineInvite = Utils.findOptionalViewAsType(source, R.id.decline_invite, "field 'mDeclineInvite'", IconTextView.class);
    target.mInviteLoading = Utils.findOptionalViewAsType(source, R.id.invite_loading, "field 'mInviteLoading'", ProgressBar.class);
    target.mSocialButton = Utils.findOptionalViewAsType(source, R.id.social_button, "field 'mSocialButton'", ImageView.class);
    target.mKonnectionMessage = Utils.findOptionalViewAsType(source, R.id.konnection_message, "field 'mKonnectionMessage'", TextView.class);
    // The text row's label uses the platform id android.R.id.text1, not an app id.
    target.mText = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mText'", TextView.class);
    target.mSeeAll = Utils.findOptionalViewAsType(source, R.id.see_all, "field 'mSeeAll'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version, which clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    KonnectionItem.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNoAvatar = null;
    target.mFullName = null;
    target.mExtraInfo = null;
    target.mLocation = null;
    target.mAcceptInvite = null;
    target.mDeclineInvite = null;
    target.mInviteLoading = null;
    target.mSocialButton = null;
    target.mKonnectionMessage = null;
    target.mText = null;
    target.mSeeAll = null;
  }
}

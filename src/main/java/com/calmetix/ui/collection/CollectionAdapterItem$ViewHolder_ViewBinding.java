/*
 * Butter Knife binding for a collection row's ViewHolder: the constructor looks up each of the
 * fourteen row views by id and stores it in the holder's field, and unbind sets them all back to
 * null. ButterKnife.bind in the holder's constructor finds and runs this class by name, so every
 * field is set before bindView uses it.
 */
package com.calmetix.ui.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollectionAdapterItem$ViewHolder_ViewBinding implements Unbinder {
  public CollectionAdapterItem.ViewHolder target;

  /**
   * Lookups search source, the row's item view, so the ids resolve only inside this row.
   */
  public CollectionAdapterItem$ViewHolder_ViewBinding(CollectionAdapterItem.ViewHolder target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type throws while the holder is
    // being created, and the message names the field.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mInitial = Utils.findRequiredViewAsType(source, R.id.initial, "field 'mInitial'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.subtext = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'subtext'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'mImage'", SubsamplingScaleImageView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mLikeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'mLikeButton'", IconTextView.class);
    target.mCommentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'mCommentButton'", IconTextView.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'mMoreButton'", ImageView.class);
    target.mPostBody = Utils.findRequiredViewAsType(source, R.id.post_body, "field 'mPostBody'", TagTextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    target.mFileErrorIcon = Utils.findRequiredViewAsType(source, R.id.file_error_icon, "field 'mFileErrorIcon'", IconTextView.class);
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'mShareText'", TextView.class);
  }

  @Override
  public final void unbind() {
    CollectionAdapterItem.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target; there is no parent binding
    // to release afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatar = null;
    target.mInitial = null;
    target.mUserName = null;
    target.subtext = null;
    target.mImage = null;
    target.mLikeCount = null;
    target.mCommentCount = null;
    target.mLikeButton = null;
    target.mCommentButton = null;
    target.mMoreButton = null;
    target.mPostBody = null;
    target.mProgress = null;
    target.mFileErrorIcon = null;
    target.mShareText = null;
  }
}

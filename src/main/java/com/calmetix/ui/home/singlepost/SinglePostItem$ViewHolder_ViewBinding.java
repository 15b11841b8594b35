/*
 * Fills and clears the view fields of a SinglePostItem.ViewHolder, which is how ButterKnife.bind
 * in the holder's constructor reaches it. The constructor looks up every view by id in the
 * inflated row. Most lookups are optional, so a layout that lacks a view leaves that field null
 * rather than failing. unbind() reverses the work by nulling the same fields, so the holder stops
 * referencing the views. It may run once per binding, because a second call finds the stored
 * holder already cleared and throws.
 */
package com.calmetix.ui.home.singlepost;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.widget.PollFeedView;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class SinglePostItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, kept so that unbind() can reach the same fields later; it is set to
   * null once unbind() has run.
   */
  public SinglePostItem.ViewHolder holder;

  public SinglePostItem$ViewHolder_ViewBinding(SinglePostItem.ViewHolder holder, View view) {
    this.holder = holder;

    // findOptionalViewAsType returns null when the id is absent from this row's layout and casts a
    // found view to the given class. The quoted field name only labels a cast failure. Rows built
    // from different layouts can therefore share this binding, with missing views left null.
    holder.mRootView = Utils.findOptionalViewAsType(view, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    holder.mUserAvatar = Utils.findOptionalViewAsType(view, R.id.user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    holder.mUserName = Utils.findOptionalViewAsType(view, R.id.user_name, "field 'mUserName'", TextView.class);
    holder.mCommentTime = Utils.findOptionalViewAsType(view, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    holder.mComment = Utils.findOptionalViewAsType(view, R.id.comment, "field 'mComment'", TagTextView.class);
    holder.mInitial = Utils.findOptionalViewAsType(view, R.id.initial, "field 'mInitial'", TextView.class);
    holder.mLikeButton = Utils.findOptionalViewAsType(view, R.id.like_button, "field 'mLikeButton'", ImageView.class);
    holder.mLikeCount = Utils.findOptionalViewAsType(view, R.id.like_count, "field 'mLikeCount'", TextView.class);
    holder.mCommentButton = Utils.findOptionalViewAsType(view, R.id.comment_button, "field 'mCommentButton'", ImageView.class);
    holder.mCommentCount = Utils.findOptionalViewAsType(view, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    holder.mMoreButton = Utils.findOptionalViewAsType(view, R.id.more_button, "field 'mMoreButton'", ImageView.class);
    holder.mBody = Utils.findOptionalViewAsType(view, R.id.post_body, "field 'mBody'", TagTextView.class);
    holder.mPostImage = Utils.findOptionalViewAsType(view, R.id.post_image, "field 'mPostImage'", SubsamplingScaleImageView.class);
    holder.mProgress = Utils.findOptionalViewAsType(view, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    holder.mFileErrorIcon = Utils.findOptionalViewAsType(view, R.id.file_error_icon, "field 'mFileErrorIcon'", IconTextView.class);
    holder.mPlayButton = Utils.findOptionalViewAsType(view, R.id.play_button, "field 'mPlayButton'", ImageView.class);
    holder.mLikers = Utils.findOptionalViewAsType(view, R.id.likers, "field 'mLikers'", TextView.class);
    holder.mPoll = Utils.findOptionalViewAsType(view, R.id.poll_feed_item, "field 'mPoll'", PollFeedView.class);
    holder.mPollInfo = Utils.findOptionalViewAsType(view, R.id.poll_info, "field 'mPollInfo'", TextView.class);
    holder.mSubText = Utils.findOptionalViewAsType(view, R.id.subtext, "field 'mSubText'", TextView.class);
    holder.mFeedGallery = Utils.findOptionalViewAsType(view, R.id.post_image_container, "field 'mFeedGallery'", androidx.viewpager.widget.ViewPager.class);
    // The share view is read with a plain findViewById and no class check, because the field is
    // typed as View; an absent id still yields null.
    holder.mShare = view.findViewById(R.id.share_button);
    holder.mIndicator = Utils.findOptionalViewAsType(view, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    holder.mReply = Utils.findOptionalViewAsType(view, R.id.reply, "field 'mReply'", TextView.class);
    holder.mPostCount = Utils.findOptionalViewAsType(view, R.id.post_count, "field 'mPostCount'", TextView.class);
    holder.mBookmarkButton = Utils.findOptionalViewAsType(view, R.id.bookmark_button, "field 'mBookmarkButton'", ImageView.class);
  }

  @Override public void unbind() {
    // Copies the holder to a local variable before clearing the field, so the views can still be
    // nulled after this binding has let go of the holder.
    SinglePostItem.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind() lands here, because the first call set the holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Every field set in the constructor is cleared here, so the holder keeps no view alive after
    // unbinding.
    holder.mRootView = null;
    holder.mUserAvatar = null;
    holder.mUserName = null;
    holder.mCommentTime = null;
    holder.mComment = null;
    holder.mInitial = null;
    holder.mLikeButton = null;
    holder.mLikeCount = null;
    holder.mCommentButton = null;
    holder.mCommentCount = null;
    holder.mMoreButton = null;
    holder.mBody = null;
    holder.mPostImage = null;
    holder.mProgress = null;
    holder.mFileErrorIcon = null;
    holder.mPlayButton = null;
    holder.mLikers = null;
    holder.mPoll = null;
    holder.mPollInfo = null;
    holder.mSubText = null;
    holder.mFeedGallery = null;
    holder.mShare = null;
    holder.mIndicator = null;
    holder.mReply = null;
    holder.mPostCount = null;
    holder.mBookmarkButton = null;
  }
}

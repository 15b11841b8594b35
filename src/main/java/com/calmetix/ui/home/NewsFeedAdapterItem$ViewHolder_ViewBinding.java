/*
 * Fills a NewsFeedAdapterItem.ViewHolder's view fields from one inflated feed row. The constructor
 * finds each required view by id inside source and casts it to the field's type, and unbind sets
 * every one of those fields back to null. Unlike the fragment binding it attaches no listeners and
 * has no base class, so unbind only clears fields. ButterKnife.bind, called in the ViewHolder's
 * constructor, finds and runs this class by its name.
 */
package com.calmetix.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.widget.PollFeedView;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class NewsFeedAdapterItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  public NewsFeedAdapterItem.ViewHolder target;

  public NewsFeedAdapterItem$ViewHolder_ViewBinding(NewsFeedAdapterItem.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only inside this row's view, so each recycled row holds its own views; a
    // missing id or a view of another type throws while the holder is being built.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mInitial = Utils.findRequiredViewAsType(source, R.id.initial, "field 'mInitial'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSubtext = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'mSubtext'", TextView.class);
    target.mFeedGallery = Utils.findRequiredViewAsType(source, R.id.post_image_container, "field 'mFeedGallery'", ViewPager.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mLikeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'mLikeButton'", ImageView.class);
    target.mCommentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'mCommentButton'", ImageView.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'mMoreButton'", ImageView.class);
    target.mPostBody = Utils.findRequiredViewAsType(source, R.id.post_body, "field 'mPostBody'", TagTextView.class);
    target.mPoll = Utils.findRequiredViewAsType(source, R.id.poll_feed_item, "field 'mPoll'", PollFeedView.class);
    target.mPollInfo = Utils.findRequiredViewAsType(source, R.id.poll_info, "field 'mPollInfo'", TextView.class);
    // mShare is declared as a plain View, so it is looked up without a type cast.
    target.mShare = Utils.findRequiredView(source, R.id.share_button, "field 'mShare'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mPostCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'mPostCount'", TextView.class);
    target.mBookmarkButton = Utils.findRequiredViewAsType(source, R.id.bookmark_button, "field 'mBookmarkButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFeedAdapterItem.ViewHolder target = this.target;
    // this.target is nulled before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields stay null; any later bind that reads them would fail.
    target.mUserAvatar = null;
    target.mInitial = null;
    target.mUserName = null;
    target.mSubtext = null;
    target.mFeedGallery = null;
    target.mLikeCount = null;
    target.mCommentCount = null;
    target.mLikeButton = null;
    target.mCommentButton = null;
    target.mMoreButton = null;
    target.mPostBody = null;
    target.mPoll = null;
    target.mPollInfo = null;
    target.mShare = null;
    target.mIndicator = null;
    target.mPostCount = null;
    target.mBookmarkButton = null;
  }
}

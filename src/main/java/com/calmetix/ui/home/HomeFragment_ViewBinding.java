/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to its field's type and stores it in the fragment, attaches debounced click
 * listeners to the new-posts button, empty-state button and vote banner, and reads the platform's
 * medium animation duration into mShowcaseDelay. unbind reverses this: it nulls the fragment
 * fields, detaches the three listeners from the stored views and then lets
 * BaseFragment_ViewBinding clear its own bindings. The constructor runs once per inflated view,
 * and unbind may run only once afterwards.
 */
package com.calmetix.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public HomeFragment target;

  /**
   * These three views are kept here so unbind can still reach them after the fragment's own fields
   * have been nulled.
   */
  public View newPostsView;

  public View emptyStateButtonView;

  public View voteBannerView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so the base class's bindings are in place before the fragment
    // fields below are filled.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails here rather than leaving a null field.
    target.mFeed = Utils.findRequiredViewAsType(source, R.id.feed, "field 'mFeed'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.feed_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    // Views that also get a listener are looked up once as a plain View, cast for the field and
    // kept in a binding field; the description names both field and method so a failure message
    // points at each.
    view = Utils.findRequiredView(source, R.id.new_posts, "field 'mNewPostsButton' and method 'onNewFeedItemsClick'");
    target.mNewPostsButton = Utils.castView(view, R.id.new_posts, "field 'mNewPostsButton'", IconTextView.class);
    newPostsView = view;
    view.setOnClickListener(new NewPostsClickListener(target));
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mAvatarCircle = Utils.findRequiredViewAsType(source, R.id.avatar_circle, "field 'mAvatarCircle'", CircleImageView.class);
    target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
    target.mEmptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onEmptyStateButtonClick'");
    target.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    emptyStateButtonView = view;
    view.setOnClickListener(new EmptyStateButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.vote_banner, "field 'mVoteBanner' and method 'onBannerClick'");
    target.mVoteBanner = Utils.castView(view, R.id.vote_banner, "field 'mVoteBanner'", RelativeLayout.class);
    voteBannerView = view;
    view.setOnClickListener(new BannerClickListener(target));
    target.mLiveDot = Utils.findRequiredViewAsType(source, R.id.vote_live_dot, "field 'mLiveDot'", ImageView.class);
    target.mVoteText = Utils.findRequiredViewAsType(source, R.id.vote_text, "field 'mVoteText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // config_mediumAnimTime is a platform integer in milliseconds, read through the source view's
    // resources.
    target.mShowcaseDelay = res.getInteger(android.R.integer.config_mediumAnimTime);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // this.target is cleared right after this check, so any second call to unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeed = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mNewPostsButton = null;
    target.mAvatar = null;
    target.mAvatarCircle = null;
    target.mEmptyStateImage = null;
    target.mEmptyStateMessage = null;
    target.mEmptyStateButton = null;
    target.mVoteBanner = null;
    target.mLiveDot = null;
    target.mVoteText = null;

    // The stored views are used because the fragment fields pointing at the same views were nulled
    // just above.
    newPostsView.setOnClickListener(null);
    newPostsView = null;
    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;
    voteBannerView.setOnClickListener(null);
    voteBannerView = null;

    // The base class clears its own bindings last, after this subclass has finished.
    super.unbind();
  }
}

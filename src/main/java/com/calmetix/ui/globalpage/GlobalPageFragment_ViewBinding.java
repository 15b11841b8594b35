package com.calmetix.ui.globalpage;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the global page's toolbar, search, tabs and bottom bar, its colours and timing, and wires
 * its clicks (the @BindView, @BindViews, @BindColor, @BindInt and @OnClick members of
 * GlobalPageFragment).
 */
public class GlobalPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public GlobalPageFragment target;

  public GlobalPageFragment_ViewBinding(final GlobalPageFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'mToolbarShadow'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSearchIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_search_icon, "field 'mToolbarSearchIcon'", ImageView.class);
    target.mToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'mToolbarAvatar'", CircleImageView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar_toolbar, "field 'mNoAvatar'", IconTextView.class);
    target.mUnreadNotificationBadge = Utils.findRequiredView(source, R.id.unread_notification_badge, "field 'mUnreadNotificationBadge'");
    target.mUnreadNotificationBadgeText = Utils.findRequiredViewAsType(source, R.id.unread_notification_badge_text, "field 'mUnreadNotificationBadgeText'", TextView.class);
    target.mSearchLoading = Utils.findRequiredViewAsType(source, R.id.search_loading, "field 'mSearchLoading'", ProgressBar.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", EditText.class);
    target.mQuiltShowsTab = Utils.findRequiredViewAsType(source, R.id.quilt_shows_tab, "field 'mQuiltShowsTab'", TextView.class);
    target.mNewsFeedTab = Utils.findRequiredViewAsType(source, R.id.news_feed_tab, "field 'mNewsFeedTab'", TextView.class);
    target.mBottomBarWrapper = Utils.findRequiredView(source, R.id.bottom_bar_wrapper, "field 'mBottomBarWrapper'");
    target.bottomBarTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bottom_bar_home_text, "field 'bottomBarTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bottom_bar_quilts_text, "field 'bottomBarTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bottom_bar_notification_text, "field 'bottomBarTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bottom_bar_videos_text, "field 'bottomBarTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bottom_bar_profile_text, "field 'bottomBarTextViews'", TextView.class));
    target.mBottomBarHome = Utils.findRequiredViewAsType(source, R.id.bottom_bar_home, "field 'mBottomBarHome'", IconTextView.class);
    target.mBottomBarQuilts = Utils.findRequiredViewAsType(source, R.id.bottom_bar_quilts, "field 'mBottomBarQuilts'", ImageView.class);
    target.mBottomBarVideos = Utils.findRequiredViewAsType(source, R.id.bottom_bar_videos, "field 'mBottomBarVideos'", ImageView.class);
    target.mBottomBarNotification = Utils.findRequiredViewAsType(source, R.id.bottom_bar_notification, "field 'mBottomBarNotification'", IconTextView.class);
    target.mBottomBarProfile = Utils.findRequiredViewAsType(source, R.id.bottom_bar_profile, "field 'mBottomBarProfile'", IconTextView.class);
    target.mUnseenVideoBadge = Utils.findRequiredView(source, R.id.unseen_video_badge, "field 'mUnseenVideoBadge'");
    target.mUnseenQuiltsBadge = Utils.findRequiredView(source, R.id.unseen_quilts_badge, "field 'mUnseenQuiltsBadge'");
    target.mSolridorIcon = Utils.findRequiredView(source, R.id.solridor_entry, "field 'mSolridorIcon'");

    click(source, R.id.quilt_shows_tab, target::onQuiltShowsTabClick);
    click(source, R.id.solridor_entry, target::onSolridorEntryIconClick);
    click(source, R.id.news_feed_tab, target::onNewsFeedTabClick);
    click(source, R.id.bottom_bar_quilts, target::onBottomBarQuiltsClick);
    click(source, R.id.bottom_bar_home, target::onBottomBarHomeClick);
    click(source, R.id.bottom_bar_add, target::onBottomBarAddClick);
    click(source, R.id.bottom_bar_videos, target::onBottomBarMediaClick);
    click(source, R.id.bottom_bar_notification, target::onBottomBarNotificationClick);
    click(source, R.id.toolbar_search_icon, target::onToolbarSearchIconClick);
    click(source, R.id.toolbar_avatar, target::onToolbarAvatarClick);
    click(source, R.id.bottom_bar_profile, target::onBottomBarProfileClick);

    Context context = source.getContext();
    target.mDebounceDuration = context.getResources().getInteger(R.integer.autocomplete_debounce_duration);
    target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mColorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.mColorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.mColorBlack = ContextCompat.getColor(context, android.R.color.black);
    target.mColorDarkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.mDefaultSystemTextColor = ContextCompat.getColor(context, android.R.color.tab_indicator_text);
  }

  /** A click on the view with this id, where the layout has one (the @Optional ones may be absent). */
  private static void click(View source, int id, Runnable action) {
    View view = source.findViewById(id);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          action.run();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GlobalPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mToolbarShadow = null;
    target.mToolbarTitle = null;
    target.mToolbarSearchIcon = null;
    target.mToolbarAvatar = null;
    target.mNoAvatar = null;
    target.mUnreadNotificationBadge = null;
    target.mUnreadNotificationBadgeText = null;
    target.mSearchLoading = null;
    target.mSearchInput = null;
    target.mQuiltShowsTab = null;
    target.mNewsFeedTab = null;
    target.mBottomBarWrapper = null;
    target.bottomBarTextViews = null;
    target.mBottomBarHome = null;
    target.mBottomBarQuilts = null;
    target.mBottomBarVideos = null;
    target.mBottomBarNotification = null;
    target.mBottomBarProfile = null;
    target.mUnseenVideoBadge = null;
    target.mUnseenQuiltsBadge = null;
    target.mSolridorIcon = null;
    super.unbind();
  }
}

/*
 * Binds a ProfileFragment's fields to views in the inflated layout, attaches debounced click
 * handlers, and undoes all of it in unbind. Missing required views throw when the binding is
 * built, while missing optional views leave the field null. The three optional clickable views are
 * wired, and later cleared, only when present. All five clickable views are also kept here so that
 * unbind can detach their listeners after the target reference is dropped. The superclass binds
 * first and unbinds last.
 */
package com.calmetix.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.util.NavigationTabStrip;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.SafeViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ProfileFragment target;

  /**
   * Always non-null after construction, because block_user_icon is required.
   */
  public View blockUserIconView;

  public View toolbarSettingsIconView;

  /**
   * Like editProfileButtonView and konnectionCountView, this stays null when the layout lacks the
   * view, and unbind checks for that.
   */
  public View viewHeaderSettingsIconView;

  public View editProfileButtonView;

  public View konnectionCountView;

  /**
   * source is the fragment's root view. Every lookup searches inside it, and its context supplies
   * the primary color.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findOptionalViewAsType yields null for an absent id, while findRequiredViewAsType throws
    // IllegalStateException naming the field.
    target.mProfileHeader = Utils.findOptionalViewAsType(source, R.id.profile_header_view, "field 'mProfileHeader'", RelativeLayout.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatarImage'", CircleImageView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    target.mUserFullName = Utils.findOptionalViewAsType(source, R.id.full_name, "field 'mUserFullName'", TextView.class);
    target.mExtraInfo = Utils.findOptionalViewAsType(source, R.id.extra_info, "field 'mExtraInfo'", TextView.class);
    target.mLocation = Utils.findOptionalViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    // Optional: the header's konnections count, which opens the list of the user's konnections.
    view = source.findViewById(R.id.konnection_count);
    // castView passes a null view through as null, so the field is null in layouts without the
    // count.
    target.mKonnectionCount = Utils.castView(view, R.id.konnection_count, "field 'mKonnectionCount'", TextView.class);
    // The listener is attached, and the view recorded for unbind, only when the count exists.
    if (view != null) {
      konnectionCountView = view;
      // This anonymous handler captures target and forwards each debounced click to
      // onKonnectionCountClick.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onKonnectionCountClick();
        }
      });
    }
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.profile_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    // A missing block_user_icon throws here, so the unconditional setOnClickListener below never
    // sees null.
    view = Utils.findRequiredView(source, R.id.block_user_icon, "field 'mBlockUserIcon' and method 'onBlockUserClick'");
    // castView throws IllegalStateException if the view is not an IconTextView.
    target.mBlockUserIcon = Utils.castView(view, R.id.block_user_icon, "field 'mBlockUserIcon'", IconTextView.class);
    blockUserIconView = view;
    view.setOnClickListener(new BlockUserClickListener(target));
    target.mToolbarIcon = Utils.findOptionalViewAsType(source, R.id.toolbar_icon, "field 'mToolbarIcon'", IconTextView.class);
    // The settings icon is required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.profile_toolbar_settings_icon, "field 'mToolbarSettingsIcon' and method 'onToolbarMenuIconClick'");
    target.mToolbarSettingsIcon = Utils.castView(view, R.id.profile_toolbar_settings_icon, "field 'mToolbarSettingsIcon'", ImageView.class);
    toolbarSettingsIconView = view;
    view.setOnClickListener(new ToolbarMenuClickListener(target));
    // This uses plain findViewById, so a missing header icon gives null rather than an exception.
    view = source.findViewById(R.id.profile_view_header_settings_icon);
    target.mViewHeaderSettingsIcon = Utils.castView(view, R.id.profile_view_header_settings_icon, "field 'mViewHeaderSettingsIcon'", ImageView.class);
    if (view != null) {
      viewHeaderSettingsIconView = view;
      view.setOnClickListener(new ViewHeaderSettingsClickListener(target));
    }
    target.mViewHeaderTitle = Utils.findOptionalViewAsType(source, R.id.profile_view_header_title, "field 'mViewHeaderTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_view_pager, "field 'mViewPager'", SafeViewPager.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", NavigationTabStrip.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubtitle = Utils.findOptionalViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    // The edit button is optional, so the listener is attached only inside the null check.
    view = source.findViewById(R.id.edit_profile_button);
    target.mEditProfileButton = Utils.castView(view, R.id.edit_profile_button, "field 'mEditProfileButton'", FloatingActionButton.class);
    if (view != null) {
      editProfileButtonView = view;
      view.setOnClickListener(new EditProfileClickListener(target));
    }
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.toolbar_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mAvatarCircle = Utils.findOptionalViewAsType(source, R.id.toolbar_avatar_circle, "field 'mAvatarCircle'", CircleImageView.class);
    target.mBadges = Utils.findOptionalViewAsType(source, R.id.badges, "field 'mBadges'", RecyclerView.class);

    Context context = source.getContext();
    // Resolved once at bind time from the source view's context, so the fragment keeps that value.
    target.mColorPrimary = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  public final void unbind() {
    // A local copy lets the fragment fields be cleared after the binding's own reference is
    // nulled.
    ProfileFragment target = this.target;
    // A second unbind throws instead of acting on a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy.
    target.mProfileHeader = null;
    target.mAvatarImage = null;
    target.mNoAvatar = null;
    target.mUserFullName = null;
    target.mExtraInfo = null;
    target.mLocation = null;
    target.mKonnectionCount = null;
    target.mAppBarLayout = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mBlockUserIcon = null;
    target.mToolbarIcon = null;
    target.mToolbarSettingsIcon = null;
    target.mViewHeaderSettingsIcon = null;
    target.mViewHeaderTitle = null;
    target.mViewPager = null;
    target.mTabStrip = null;
    target.mToolbarTitle = null;
    target.mToolbarSubtitle = null;
    target.mEditProfileButton = null;
    target.mToolbar = null;
    target.mAvatar = null;
    target.mAvatarCircle = null;
    target.mBadges = null;

    // The two required views were always set, so they are cleared without a check.
    blockUserIconView.setOnClickListener(null);
    blockUserIconView = null;
    toolbarSettingsIconView.setOnClickListener(null);
    toolbarSettingsIconView = null;
    // Optional views were recorded only when found, so the null checks avoid a
    // NullPointerException.
    if (viewHeaderSettingsIconView != null) {
      viewHeaderSettingsIconView.setOnClickListener(null);
      viewHeaderSettingsIconView = null;
    }
    if (editProfileButtonView != null) {
      editProfileButtonView.setOnClickListener(null);
      editProfileButtonView = null;
    }
    if (konnectionCountView != null) {
      konnectionCountView.setOnClickListener(null);
      konnectionCountView = null;
    }

    // The superclass unbinds last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}

package com.calmetix.ui.main.mainpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the conference main page's toolbar and bottom bar, its colours and timings, and wires its
 * clicks (the @BindView, @BindColor, @BindInt and @OnClick members of MainPageFragment).
 */
public class MainPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MainPageFragment target;

  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mBottomBarHome = Utils.findRequiredViewAsType(source, R.id.bottom_bar_home, "field 'mBottomBarHome'", IconTextView.class);
    target.mBottomBarNotification = Utils.findRequiredViewAsType(source, R.id.bottom_bar_notification, "field 'mBottomBarNotification'", IconTextView.class);
    target.mBottomBarSchedule = Utils.findOptionalViewAsType(source, R.id.bottom_bar_calendar, "field 'mBottomBarSchedule'", IconTextView.class);
    target.mBottomBarWhosHere = Utils.findRequiredViewAsType(source, R.id.bottom_bar_whos_here, "field 'mBottomBarWhosHere'", IconTextView.class);
    target.mBottomBarWhosHereTitle = Utils.findRequiredViewAsType(source, R.id.bottom_bar_whos_here_title, "field 'mBottomBarWhosHereTitle'", TextView.class);
    target.mBottomBarAdd = Utils.findRequiredViewAsType(source, R.id.bottom_bar_add, "field 'mBottomBarAdd'", ImageView.class);
    target.mUnreadNotificationBadge = Utils.findRequiredView(source, R.id.unread_notification_badge, "field 'mUnreadNotificationBadge'");
    target.mUnreadNotificationBadgeText = Utils.findRequiredViewAsType(source, R.id.unread_notification_badge_text, "field 'mUnreadNotificationBadgeText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'mToolbarAvatar'", CircleImageView.class);
    target.mToolbarChevronDown = Utils.findRequiredViewAsType(source, R.id.toolbar_chevron_down, "field 'mToolbarChevronDown'", IconTextView.class);
    target.mToolbarChevronDownTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_chevron_down_title, "field 'mToolbarChevronDownTitle'", IconTextView.class);
    target.mToolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mToolbarLogo'", ImageView.class);
    target.mToolbarSearchIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_icon, "field 'mToolbarSearchIcon'", IconTextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar_toolbar, "field 'mNoAvatar'", IconTextView.class);

    // the avatar (2131296351) and the schedule tab (2131296369) are the two ids written as numbers
    click(source, R.id.avatar, target::onAvatarClick);
    click(source, R.id.bottom_bar_calendar, target::onBottomBarScheduleClick);
    click(source, R.id.toolbar_chevron_down, target::onChevronDownClick);
    click(source, R.id.toolbar_chevron_down_title, target::onChevronDownClick);
    click(source, R.id.bottom_bar_add, target::onBottomBarAddClick);
    click(source, R.id.bottom_bar_home, target::onBottomBarHomeClick);
    click(source, R.id.bottom_bar_home_title, target::onBottomBarHomeClick);
    click(source, R.id.bottom_bar_notification, target::onBottomBarNotificationClick);
    click(source, R.id.bottom_bar_notification_title, target::onBottomBarNotificationClick);
    click(source, R.id.bottom_bar_whos_here, target::onBottomBarWhosHereClick);
    click(source, R.id.bottom_bar_whos_here_title, target::onBottomBarWhosHereClick);
    click(source, R.id.toolbar_menu_icon, target::onSearchViewClick);
    click(source, R.id.toolbar_logo, target::onToolbarLogoClick);
    click(source, R.id.toolbar_title, target::onToolbarTitleClick);

    Context context = source.getContext();
    target.mColorPrimary = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary);
    target.mColorDarkGray = androidx.core.content.ContextCompat.getColor(context, R.color.dark_gray);
    target.mMediumAnimTime = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    target.mSwipeInstructionDelay = context.getResources().getInteger(R.integer.swipe_instruction_delay);
    target.mSwipeInstructionDuration = context.getResources().getInteger(R.integer.swipe_instruction_fade_in_duration);
  }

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
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBottomBarHome = null;
    target.mBottomBarNotification = null;
    target.mBottomBarSchedule = null;
    target.mBottomBarWhosHere = null;
    target.mBottomBarWhosHereTitle = null;
    target.mBottomBarAdd = null;
    target.mUnreadNotificationBadge = null;
    target.mUnreadNotificationBadgeText = null;
    target.mToolbar = null;
    target.mToolbarAvatar = null;
    target.mToolbarChevronDown = null;
    target.mToolbarChevronDownTitle = null;
    target.mToolbarLogo = null;
    target.mToolbarSearchIcon = null;
    target.mToolbarTitle = null;
    target.mNoAvatar = null;
    super.unbind();
  }
}

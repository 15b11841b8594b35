/*
 * Hosts the main page: a toolbar and a bottom bar around one content slot, which showFragment
 * fills through a child fragment transaction under a single fixed tag. Clicks go to the presenter.
 * Tapping the tab that presenter.state marks as shown (1 home, 2 who's here, 3 notifications, 4
 * schedule) instead calls a view method that finds the content by that tag and scrolls its list to
 * the top, doing nothing when the content has another type. The presenter styles the toolbar
 * through the setters, several of which forward under the presenter's names. onUnbindViews copies
 * tabIndex back into presenter.state.
 */
package com.calmetix.ui.main.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.factory.AppComponent;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.attendees.AttendeesFragment;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.attendees.vendorspage.VendorsPageFragment;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.notifications.NotificationsFragment;
import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.schedule.ScheduleFragment;
import com.calmetix.ui.searchpreview.SearchPreviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.mainpage.MainPagePresenter;
import app.ui.mainpage.MainPageView;

import module.MainPageModule;

import app.mvp.Component;

import network.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class MainPageFragment
        extends BaseFragment<MainPagePresenter, Object>
        implements MainPageView {

    /**
     * All three dialog tags are built from HomeFragment's class name, not this class's; each
     * dialog method passes its tag both to showDialog and as ARG_TAG.
     */
    public static final String NEWS_FEED_LOCKED_DIALOG_TAG =
            HomeFragment.class.getName() + ".newsFeedLockedDialogTag";
    public static final String GLOBAL_FEED_CONFIRMATION_DIALOG_TAG =
            HomeFragment.class.getName() + ".globalFeedConfirmationDialogTag";
    public static final String GLOBAL_FEED_INSTRUCTION_DIALOG_TAG =
            HomeFragment.class.getName() + ".globalFeedInstructionDialogTag";
    @BindColor(R.color.colorPrimary)
    public int mColorPrimary;
    @BindColor(R.color.dark_gray)
    public int mColorDarkGray;
    @BindInt(android.R.integer.config_mediumAnimTime)
    public int mMediumAnimTime;
    @BindInt(R.integer.swipe_instruction_delay)
    public int mSwipeInstructionDelay;
    @BindInt(R.integer.swipe_instruction_fade_in_duration)
    public int mSwipeInstructionDuration;
    @BindView(R.id.bottom_bar_home)
    public IconTextView mBottomBarHome;
    @BindView(R.id.bottom_bar_notification)
    public IconTextView mBottomBarNotification;
    @BindView(R.id.bottom_bar_calendar)
    @Nullable
    public IconTextView mBottomBarSchedule;
    @BindView(R.id.bottom_bar_whos_here)
    public IconTextView mBottomBarWhosHere;
    @BindView(R.id.bottom_bar_whos_here_title)
    public TextView mBottomBarWhosHereTitle;
    @BindView(R.id.bottom_bar_add)
    public ImageView mBottomBarAdd;
    @BindView(R.id.unread_notification_badge)
    public View mUnreadNotificationBadge;
    @BindView(R.id.unread_notification_badge_text)
    public TextView mUnreadNotificationBadgeText;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_avatar)
    public CircleImageView mToolbarAvatar;
    @BindView(R.id.toolbar_chevron_down)
    public IconTextView mToolbarChevronDown;
    @BindView(R.id.toolbar_chevron_down_title)
    public IconTextView mToolbarChevronDownTitle;
    @BindView(R.id.toolbar_logo)
    public ImageView mToolbarLogo;
    @BindView(R.id.toolbar_menu_icon)
    public IconTextView mToolbarSearchIcon;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.no_avatar_toolbar)
    public IconTextView mNoAvatar;
    /**
     * Written into presenter.state by onUnbindViews; as an int field it starts at 0, a value none
     * of the click handlers treat as a shown tab.
     */
    public int tabIndex;
    /**
     * -1 means the screen density has not been read yet; setTextSize reads and keeps it on first
     * use.
     */
    public float displayDensity = -1.0f;

    /**
     * The flag is inverted: true hides the avatar image and shows the no-avatar icon, which
     * onLoadFailed uses, while onResourceReady passes false to show the image.
     */
    public static void setAvatarVisible(MainPageFragment view, boolean visible) {
        view.mToolbarAvatar.setVisibility(visible ? View.GONE : View.VISIBLE);
        view.mNoAvatar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        MainPageComponentImpl.Dependencies dependencies = new MainPageComponentImpl.Dependencies();
        // A null component fails here with NullPointerException before any dependency is built.
        Objects.requireNonNull(appComponent);
        dependencies.fragmentDependencies = appComponent;
        dependencies.appModule = new MainPageModule();
        return new MainPageComponentImpl(dependencies);
    }

    @OnClick(2131296351)
    public void onAvatarClick() {
        // Opens the signed-in user's profile through the presenter's navigator and view.
        presenter.navigator.openProfile(presenter.view, presenter.userSession.getUserId());
    }

    @Override
    public final void setAvatarUrl(String avatarUrl) {
        // A custom target lets success and failure switch between the avatar image and the
        // no-avatar icon, instead of only setting a drawable.
        Glide.with(getActivity()).load(avatarUrl).into(new CustomViewTarget<CircleImageView, Drawable>(mToolbarAvatar) {
            @Override
            public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Drawable drawable = (Drawable) resource;
                mToolbarAvatar.setImageDrawable(drawable);
                MainPageFragment.setAvatarVisible(MainPageFragment.this, false);
            }

            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                MainPageFragment.setAvatarVisible(MainPageFragment.this, true);
            }

            @Override
            public final void onResourceCleared(Drawable placeholder) {
                // Clearing puts the placeholder back but leaves visibility as the last load set
                // it.
                mToolbarAvatar.setImageDrawable(placeholder);
            }
        });
    }

    @Override
    public final void setHeaderVisible(boolean visible) {
        // The chevron views are null-checked, so these calls do nothing on a layout without them.
        if (mToolbarChevronDown != null) {
            mToolbarChevronDown.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setIconColor(int color) {
        if (mToolbarChevronDown != null) {
            mToolbarChevronDown.setTextColor(color);
        }

        if (mToolbarChevronDownTitle != null) {
            mToolbarChevronDownTitle.setTextColor(color);
        }
    }

    @Override
    public final void setImageVisible(boolean visible) {
        if (mToolbarChevronDownTitle != null) {
            mToolbarChevronDownTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setBannerVisible(boolean visible) {
        // Title and logo are exclusive: true shows the title and hides the logo, false the
        // reverse.
        mToolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mToolbarLogo.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.toolbar_chevron_down, R.id.toolbar_chevron_down_title})
    public void onChevronDownClick() {
        presenter.checkFeedConfirmation();
    }

    @OnClick(R.id.bottom_bar_add)
    public void onBottomBarAddClick() {
        Context context = presenter.view.getViewContext();
        // The ConnectivityManager is cached in a static field on NetworkUtils the first time, so
        // later clicks reuse it.
        if (NetworkUtils.connectivityManager == null) {
            NetworkUtils.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        }
        // With no active network the info is null, which takes the no-network message branch, as
        // does a network that is present but not connected.
        NetworkInfo activeNetworkInfo = NetworkUtils.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // The posting check's result is handled on the main thread by the presenter, which
            // keeps the subscription in addPostDisposable.
            presenter.addPostDisposable = (AtomicReference) presenter.postRepository.checkPostingAllowed()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(presenter::onAddPostAllowed, presenter::onAddPostFailed);
        } else {
            presenter.view.showMessage(presenter.resources.getString(R.string.error_no_network));
        }
    }

    @OnClick({R.id.bottom_bar_home, R.id.bottom_bar_home_title})
    public void onBottomBarHomeClick() {
        // Tapping home while home is shown (state 1) scrolls the feed to the top through
        // showLoading; from any other state it switches to home.
        if (presenter.state == 1) {
            presenter.view.showLoading();
        } else {
            presenter.showHome();
        }
    }

    @OnClick({R.id.bottom_bar_notification, R.id.bottom_bar_notification_title})
    public void onBottomBarNotificationClick() {
        // Same rule for notifications (state 3): resetScroll when already shown, otherwise the
        // notifications page.
        if (presenter.state == 3) {
            presenter.view.resetScroll();
        } else {
            presenter.showNotifications();
        }
    }

    @OnClick(2131296369)
    @Optional
    public void onBottomBarScheduleClick() {
        if (presenter.state == 4) {
            presenter.view.showRetry();
        } else {
            presenter.showSchedule();
        }
    }

    @OnClick({R.id.bottom_bar_whos_here, R.id.bottom_bar_whos_here_title})
    public void onBottomBarWhosHereClick() {
        // Who's here is state 2; hideContent scrolls the attendees or vendors list when it is
        // already shown.
        if (presenter.state == 2) {
            presenter.view.hideContent();
        } else {
            presenter.showWhosHere();
        }
    }

    @OnClick(R.id.toolbar_menu_icon)
    public void onSearchViewClick() {
        presenter.view.startActivity(new Intent(presenter.navigator.context, SearchPreviewActivity.class));
    }

    @OnClick(R.id.toolbar_logo)
    public void onToolbarLogoClick() {
        presenter.checkFeedConfirmation();
    }

    @OnClick(R.id.toolbar_title)
    public void onToolbarTitleClick() {
        // The title reacts to the current tab. On home it runs the feed confirmation check, on the
        // other three it scrolls to the top, and any other state does nothing.
        int tab = presenter.state;
        if (tab == 1) {
            presenter.checkFeedConfirmation();
        } else if (tab == 2) {
            presenter.view.hideContent();
        } else if (tab == 3) {
            presenter.view.resetScroll();
        } else if (tab == 4) {
            presenter.view.showRetry();
        }
    }

    @Override
    public final void onUnbindViews() {
        // Copies tabIndex into presenter.state when the views are unbound; the click handlers
        // above read that state.
        presenter.state = tabIndex;
    }

    @Override
    public final void setTextSize(float textSize) {
        // The density is read once and kept. The size is divided by it and applied in sp, so 48 at
        // density 3.0 becomes 16sp.
        if (displayDensity == -1.0f) {
            final DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            displayDensity = metrics.density;
        }
        mToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / displayDensity);
    }

    @Override
    public final void setImageUrl(String url) {
        // Unlike setAvatarUrl, the logo loads straight into the view with no success or failure
        // handling.
        Glide.with(requireContext()).load(url).into(mToolbarLogo);
    }

    @Override
    public final void setPadding(int color) {
        mToolbarSearchIcon.setTextColor(color);
    }

    @Override
    public final void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    @Override
    public final void reload() {
        // Builds a cancelable dialog from the newsfeed_has_been_locked message with only a
        // positive button; unlike the confirmation dialog, no listener is attached.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.ARG_TITLE, R.string.sorry);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.newsfeed_has_been_locked);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_TEXT, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
        String tag = NEWS_FEED_LOCKED_DIALOG_TAG;
        FragmentManager childFragmentManager = getChildFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        // The dialog is added through the child fragment manager under its tag, so it belongs to
        // this fragment rather than the activity.
        dialog.showDialog(childFragmentManager, tag);
    }

    @Override
    public final void showFragment(BaseFragment fragment, Class<? extends BaseFragment> name) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Every lookup below finds the content by this fixed tag. commit schedules the
        // transaction, so a lookup in the same pass can still find the previous fragment.
        transaction.replace(R.id.content, fragment, "MainPageFragmentfragmentTag");
        transaction.commit();

        // isAssignableFrom is true when name is the fragment's class or a supertype of it. Passing
        // HomeFragment.class gives home the primary color and the other tabs dark gray.
        mBottomBarHome.setTextColor(
                name.isAssignableFrom(HomeFragment.class) ? mColorPrimary : mColorDarkGray);
        // Who's here is lit for either the attendees container or its attendees page.
        mBottomBarWhosHere.setTextColor(
                name.isAssignableFrom(AttendeesFragment.class) || name.isAssignableFrom(AttendeesPageFragment.class) ? mColorPrimary : mColorDarkGray);
        mBottomBarNotification.setTextColor(
                name.isAssignableFrom(NotificationsFragment.class) ? mColorPrimary : mColorDarkGray);
        // The schedule button may be absent from the layout, so its color is set only when it was
        // bound.
        if (mBottomBarSchedule != null)
            mBottomBarSchedule.setTextColor(
                    name.isAssignableFrom(ScheduleFragment.class) ? mColorPrimary : mColorDarkGray);
    }

    @Override
    public final void showLoading() {
        // Here showLoading scrolls the home feed to the top; it does nothing when another fragment
        // fills the slot.
        Fragment f = getChildFragmentManager().findFragmentByTag("MainPageFragmentfragmentTag");
        if (f instanceof HomeFragment) {
            HomeFragment mainPageFragment = (HomeFragment) f;
            mainPageFragment.mFeed.smoothScrollToPosition(0);
        }
    }

    @Override
    public final void showGlobalFeedInstruction() {
        Bundle bundle = new Bundle();
        String tag = GLOBAL_FEED_INSTRUCTION_DIALOG_TAG;
        bundle.putInt(SimpleMessageDialog.ARG_TITLE, R.string.welcome);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.global_feed_instructions);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_TEXT, R.string.got_it);
        bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
        FragmentManager childFragmentManager = getChildFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.showDialog(childFragmentManager, tag);
    }

    @Override
    public final void showGlobalFeedConfirmation() {
        Bundle bundle = new Bundle();
        String tag = GLOBAL_FEED_CONFIRMATION_DIALOG_TAG;
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.dialog_back_to_global_feed);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_TEXT, android.R.string.cancel);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_TEXT, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
        FragmentManager childFragmentManager = getChildFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.showDialog(childFragmentManager, tag);
        // Of the three dialogs, only this one gets the presenter as its listener, set after
        // showDialog returns.
        dialog.listener = presenter;
    }

    @Override
    public final void resetScroll() {
        Fragment f = getChildFragmentManager().findFragmentByTag("MainPageFragmentfragmentTag");
        if (f instanceof NotificationsFragment) {
            NotificationsFragment mainPageFragment = (NotificationsFragment) f;
            // The notifications list jumps to the top without animation, unlike the smooth scrolls
            // for home and who's here.
            mainPageFragment.mNotifications.scrollToPosition(0);
        }
    }

    @Override
    public final void showRetry() {
        Fragment f = getChildFragmentManager().findFragmentByTag("MainPageFragmentfragmentTag");
        if (f instanceof ScheduleFragment) {
            ScheduleFragment scheduleFragment = (ScheduleFragment) f;
            ((SchedulePresenter) scheduleFragment.presenter).view.scrollToPosition(0);
        }
    }

    @Override
    public final void hideContent() {
        Fragment f = getChildFragmentManager().findFragmentByTag("MainPageFragmentfragmentTag");
        if (f instanceof AttendeesFragment) {
            AttendeesFragment attendeesFragment = (AttendeesFragment) f;
            // The attendees fragment sits in this fragment's child manager, so its parent manager
            // is that same manager. The attendees page is tried first, and the vendors page only
            // when it is absent.
            Fragment attendeesPage =
                    attendeesFragment.getParentFragmentManager().findFragmentByTag(AttendeesFragment.attendeesPage);
            if (attendeesPage != null) {
                ((AttendeesPageFragment) attendeesPage).mAttendees.smoothScrollToPosition(0);
            } else {
                Fragment vendorsPage =
                        attendeesFragment.getParentFragmentManager().findFragmentByTag(AttendeesFragment.vendorsPage);
                if (vendorsPage != null) {
                    ((VendorsPageFragment) vendorsPage).mVendors.smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    public final void setNoAvatarColor(int color) {
        mNoAvatar.setTextColor(color);
    }

    @Override
    public final void setTitleColor(int color) {
        mToolbarTitle.setTextColor(color);
    }

    @Override
    public final void setUnreadBadgeVisible(boolean visible) {
        mUnreadNotificationBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setToolbarColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    @Override
    public final void setUnreadCount(int count) {
        // The count is shown as decimal text; setNotificationCount with a null Integer shows the
        // text "null".
        mUnreadNotificationBadgeText.setText(String.valueOf(count));
    }

    @Override
    public final void setWhosHereTitle(int titleRes) {
        mBottomBarWhosHereTitle.setText(titleRes);
    }

    @Override
    public final int getLayoutId() {
        // This screen uses the layout without chat.
        return R.layout.fragment_main_no_chat;
    }

    @Override
    public final void showNotificationBadge(boolean visible) {
        // Same effect as setUnreadBadgeVisible.
        mUnreadNotificationBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setNotificationCount(Integer count) {
        mUnreadNotificationBadgeText.setText(String.valueOf(count));
    }

    // The presenter's names for the toolbar and bottom bar setters above.

    @Override
    public final void setSubtitle(String avatarUrl) {
        // The value is treated as an avatar URL and loaded into the toolbar avatar.
        setAvatarUrl(avatarUrl);
    }

    @Override
    public final void setHeaderTitle(int header) {
        setWhosHereTitle(header);
    }

    @Override
    public final void setAvatarCount(int color) {
        // The value is used as the no-avatar icon's text color.
        setNoAvatarColor(color);
    }

    @Override
    public final void setTextColor(int color) {
        setTitleColor(color);
    }

    @Override
    public final void setIconRes(int color) {
        setIconColor(color);
    }

    /**
     * The page has no refresh indicator of its own: the notifications page shown in it has one.
     */
    @Override
    public final void setRefreshing(boolean refreshing) {
        Fragment f = getChildFragmentManager().findFragmentByTag("MainPageFragmentfragmentTag");
        // Does nothing unless the slot holds the notifications fragment and its refresh layout
        // field is set.
        if (f instanceof NotificationsFragment && ((NotificationsFragment) f).mSwipeRefreshLayout != null) {
            ((NotificationsFragment) f).mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}

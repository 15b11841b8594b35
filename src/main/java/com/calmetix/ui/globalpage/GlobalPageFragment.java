/*
 * Hosts the main screen: a toolbar with search field and avatar, two top tabs, a bottom bar and
 * one child page held in R.id.page_fragment. Clicks are handed to the presenter, mostly as showTab
 * with one of the page tag constants. setTitle takes such a tag, reuses the child fragment already
 * registered under it or builds a new one, swaps it in and recolours the bottom bar to mark the
 * active page. Search text reaches presenter.onSearchQueryChanged as debounced, non-empty queries.
 * Each remaining view callback drives a single widget, so the body, not the callback name, says
 * which.
 */
package com.calmetix.ui.globalpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.conferencespage.ConferencesPageFragment;
import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.notifications.NotificationsFragment;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.velnorix.VelnoRixFragment;
import com.calmetix.ui.searchpreview.SearchPreviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.di.factory.AppComponent;

import globalpage.GlobalPagePresenter;
import globalpage.GlobalPageView;
import globalpage.GlobalToolbarVisibilityListener;

import app.model.User;

import modules.GlobalPageModule;

import app.mvp.Component;

import app.features.UserSession;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.text.ErrorConsumers;
import app.text.KeyboardUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class GlobalPageFragment extends BaseFragment<GlobalPagePresenter, Object>
        implements GlobalPageView {

    /**
     * Argument keys and tags are prefixed with the class name so they differ from keys other
     * classes put in the same bundles; this one is read as a boolean in onUnbindViews.
     */
    public static final String fromFeedTag = GlobalPageFragment.class.getName() + ".fromFeed";

    /**
     * Read in onUnbindViews as a Parcelable and handed to the presenter as its pending URI.
     */
    public static final String deepLinkTag = GlobalPageFragment.class.getName() + ".deepLink";
    public static final String youTubeTag = GlobalPageFragment.class.getName() + "youTubeTag";
    public static final String updateAppTag = GlobalPageFragment.class.getName() + "updateAppTag";
    /**
     * These page tags serve as the values passed to presenter.showTab, as the names setTitle
     * compares against, and as child fragment tags for lookup and reuse.
     */
    public static final String quiltShowsTabTag = GlobalPageFragment.class.getName() + ".quiltShowsTab";
    public static final String newsFeedPageTag = GlobalPageFragment.class.getName() + ".newsFeedPage";
    public static final String quiltsPageTag = GlobalPageFragment.class.getName() + ".quiltsPage";
    public static final String verticalVideoPageTag = GlobalPageFragment.class.getName() + ".verticalVideoPage";
    public static final String notificationPageTag = GlobalPageFragment.class.getName() + ".notificationPage";
    public static final String profilePageTag = GlobalPageFragment.class.getName() + ".profilePage";

    /**
     * Read in setTitle the first time the profile page is built, so it must be set before that
     * page is shown.
     */
    public UserSession userSession;

    /**
     * Milliseconds the search field must stay unchanged before a query is emitted.
     */
    @BindInt(R.integer.autocomplete_debounce_duration) public int mDebounceDuration;
    @BindColor(R.color.colorPrimary) public int mColorPrimary;
    @BindColor(R.color.colorPrimaryDark) public int mColorPrimaryDark;
    @BindColor(android.R.color.white) public int mColorWhite;
    @BindColor(android.R.color.black) public int mColorBlack;
    @BindColor(R.color.dark_gray) public int mColorDarkGray;
    @BindColor(android.R.color.tab_indicator_text) public int mDefaultSystemTextColor;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.toolbar_shadow) public View mToolbarShadow;
    @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
    @BindView(R.id.toolbar_search_icon) public ImageView mToolbarSearchIcon;
    @BindView(R.id.toolbar_avatar) public CircleImageView mToolbarAvatar;
    @BindView(R.id.no_avatar_toolbar) public IconTextView mNoAvatar;
    @BindView(R.id.unread_notification_badge) public View mUnreadNotificationBadge;
    @BindView(R.id.unread_notification_badge_text) public TextView mUnreadNotificationBadgeText;
    @BindView(R.id.search_loading) public ProgressBar mSearchLoading;
    @BindView(R.id.search_input) public EditText mSearchInput;
    @BindView(R.id.quilt_shows_tab) public TextView mQuiltShowsTab;
    @BindView(R.id.news_feed_tab) public TextView mNewsFeedTab;
    @BindView(R.id.bottom_bar_wrapper) public View mBottomBarWrapper;
    @BindViews({R.id.bottom_bar_home_text, R.id.bottom_bar_quilts_text,
            R.id.bottom_bar_notification_text, R.id.bottom_bar_videos_text,
            R.id.bottom_bar_profile_text}) public List<TextView> bottomBarTextViews;
    @BindView(R.id.bottom_bar_home) public IconTextView mBottomBarHome;
    @BindView(R.id.bottom_bar_quilts) public ImageView mBottomBarQuilts;
    @BindView(R.id.bottom_bar_videos) public ImageView mBottomBarVideos;
    @BindView(R.id.bottom_bar_notification) public IconTextView mBottomBarNotification;
    @BindView(R.id.bottom_bar_profile) public IconTextView mBottomBarProfile;
    @BindView(R.id.unseen_video_badge) public View mUnseenVideoBadge;
    @BindView(R.id.unseen_quilts_badge) public View mUnseenQuiltsBadge;
    @BindView(R.id.solridor_entry) public View mSolridorIcon;

    /**
     * Added to the child fragment manager in setTitle and removed again in onDestroy.
     */
    public final GlobalToolbarVisibilityListener
            backStackListener = new GlobalToolbarVisibilityListener(this);

    @OnClick(R.id.quilt_shows_tab)
    public void onQuiltShowsTabClick() {
        presenter.showTab(quiltShowsTabTag);
    }

    @OnClick(R.id.solridor_entry)
    public void onSolridorEntryIconClick() {
        // Goes through the presenter's view; this fragment's hideProgress opens the Solridor
        // dialog unless one is already showing.
        presenter.view.hideProgress();
    }

    @OnClick(R.id.news_feed_tab)
    public void onNewsFeedTabClick() {
        presenter.showTab(newsFeedPageTag);
    }

    @OnClick(R.id.bottom_bar_quilts)
    @Optional
    public void onBottomBarQuiltsClick() {
        presenter.showTab(quiltsPageTag);
    }

    @OnClick(R.id.bottom_bar_home)
    public void onBottomBarHomeClick() {
        // A second tap on the already shown news feed scrolls it back to the top
        if (newsFeedPageTag.equals(presenter.spaceId)) {
            // The presenter's view's showLoading; here that smooth-scrolls the news feed child to
            // position 0.
            presenter.view.showLoading();
        } else {
            presenter.showTab(newsFeedPageTag);
        }
    }

    @OnClick(R.id.bottom_bar_add)
    public void onBottomBarAddClick() {
        presenter.utils.openCreatePostById(presenter.view, -1);
    }

    @OnClick(R.id.bottom_bar_videos)
    public void onBottomBarMediaClick() {
        presenter.showTab(verticalVideoPageTag);
    }

    @OnClick(R.id.bottom_bar_notification)
    public void onBottomBarNotificationClick() {
        presenter.showTab(notificationPageTag);
    }

    @OnClick(R.id.toolbar_search_icon)
    public void onToolbarSearchIconClick() {
        // Builds the intent from the presenter's context rather than this fragment's.
        presenter.view.startActivity(new Intent(presenter.utils.context, SearchPreviewActivity.class));
    }

    @OnClick(R.id.toolbar_avatar)
    public void onToolbarAvatarClick() {
        // In this fragment showEmptyState hides the soft keyboard, which is done before switching
        // to the profile page.
        presenter.view.showEmptyState();
        presenter.showTab(profilePageTag);
    }

    /**
     * The bottom bar's Profile item shows the own profile page, as the toolbar avatar does (showTab
     * highlights this item on the profile page).
     */
    @OnClick(R.id.bottom_bar_profile)
    public void onBottomBarProfileClick() {
        onToolbarAvatarClick();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_global_page_new_design;
    }

    @Override public final Component createComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-level component plus a fresh GlobalPageModule
        // on each call.
        return DaggerGlobalPageComponent.builder()
                .appComponent(appComponent)
                .globalPageModule(new GlobalPageModule())
                .build();
    }

    @Override public final void onUnbindViews() {
        // Arguments may be absent; then the presenter keeps its own defaults for the pending URI
        // and the launch flag.
        if (getArguments() != null) {
            if (getArguments().containsKey(deepLinkTag)) {
                presenter.pendingUri = getArguments().getParcelable(deepLinkTag);
            }
            // Defaults to false when the key is missing.
            presenter.hasLaunchedFromLink = getArguments().getBoolean(fromFeedTag, false);
        }
    }

    @Override public final void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open over another screen after the fragment is
        // paused.
        KeyboardUtils.hideSoftInput(requireContext(), mSearchInput);
    }

    @Override public final void onResume() {
        super.onResume();
        mToolbar.setTitle(null);
    }

    @Override public final void onDestroy() {
        if (isAdded()) {
            // Skipped once the fragment is detached, since getChildFragmentManager throws when the
            // fragment is not attached.
            getChildFragmentManager().removeFragmentOnAttachListener(backStackListener);
        }
        super.onDestroy();
    }

    @Override public final void onViewInflated(Bundle savedInstanceState) {
        // RxBinding emits the field's current text on subscribe; skip(1) drops it so only edits
        // count. Bound to the fragment lifecycle, so the stream stops with the fragment. Example:
        // typing "a" then "b" inside mDebounceDuration gives one query, "ab"; clearing the field
        // gives none, because empty text is filtered out.
        RxTextView.textChanges(mSearchInput)
                .compose(RxLifecycleAndroid.bindFragment(lifecycleSubject))
                .skip(1L)
                .debounce(mDebounceDuration, TimeUnit.MILLISECONDS)
                .filter(text -> !TextUtils.isEmpty(text))
                .map(Object::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> presenter.onSearchQueryChanged(query),
                        ErrorConsumers.DEFAULT);
    }

    /**
     * Despite its name, loads the given URL into the toolbar avatar with Glide; returns early when
     * the avatar view is not bound.
     */
    @Override public final void showMessage(String avatarUrl) {
        if (requireActivity() == null || mToolbarAvatar == null) return;
        Glide.with(requireContext()).load(avatarUrl).into(new CustomViewTarget<CircleImageView, Drawable>(mToolbarAvatar) {

            @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mToolbarAvatar.setImageDrawable(resource);
                // Success shows the image view and hides the no-avatar placeholder.
                setAvatarVisible(GlobalPageFragment.this, false);
            }

            @Override public void onResourceCleared(Drawable drawable) {
                mToolbarAvatar.setImageDrawable(drawable);
            }

            @Override public void onLoadFailed(Drawable errorDrawable) {
                // On failure the placeholder icon is shown instead of the image view.
                setAvatarVisible(GlobalPageFragment.this, true);
            }
        });
    }

    /**
     * The flag is inverted relative to the avatar: true hides the image and shows the placeholder,
     * false does the reverse. Each view is null-checked because this can run from a Glide callback
     * after views are unbound.
     */
    public static void setAvatarVisible(GlobalPageFragment fragment, boolean isVisible) {
        if (fragment.mToolbarAvatar != null) fragment.mToolbarAvatar.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        if (fragment.mNoAvatar != null) fragment.mNoAvatar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public final void clearItems() {
        mSearchInput.setVisibility(View.GONE);
        mSearchInput.requestFocus();
    }

    @Override public final void setItemCount(int count) {
        // The count is used directly as a colour int for the placeholder icon text.
        if (mNoAvatar != null) mNoAvatar.setTextColor(count);
    }

    @Override
    public final void showLoading() {
        // Only acts when the news feed child is present and is a HomeFragment; otherwise nothing
        // happens.
        Fragment newsFlag = getChildFragmentManager().findFragmentByTag(newsFeedPageTag);
        if (newsFlag instanceof HomeFragment) {
            ((HomeFragment) newsFlag).mFeed.smoothScrollToPosition(0);
        }
    }

    @Override public final void hideMenu() {
        mQuiltShowsTab.setVisibility(View.GONE);
        mNewsFeedTab.setVisibility(View.GONE);
    }

    @Override public final void showMenu() {
        mQuiltShowsTab.setVisibility(View.VISIBLE);
        mNewsFeedTab.setVisibility(View.VISIBLE);
    }

    public final void setToolbarVisible(boolean isVisible) {
        // When hidden, the page draws full screen under a transparent status bar and the bottom
        // bar turns dark (black background, white labels); when shown, the status bar takes the
        // dark primary colour and the bottom bar is white with black labels.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mToolbar.setVisibility(visibility);
        mToolbarShadow.setVisibility(visibility);
        if (isVisible) {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            requireActivity().getWindow().setStatusBarColor(mColorPrimaryDark);
        } else {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mBottomBarWrapper.setBackgroundColor(isVisible ? mColorWhite :mColorBlack);
        for (TextView textview : bottomBarTextViews) {
            textview.setTextColor(isVisible ? mColorBlack : mColorWhite);
        }
    }

    @Override public final void setTitle(String name) {
        // Resets to the toolbar state first; only the vertical video branch hides it again.
        setToolbarVisible(true);
        if (newsFeedPageTag.equals(name)) {
            Fragment newsFlag = getChildFragmentManager().findFragmentByTag(newsFeedPageTag);
            // A fragment found under the tag but of another type is replaced by a fresh news feed
            // instance.
            if (!(newsFlag instanceof HomeFragment)) {
                newsFlag = HomeFragment.newInstance(HomeFragment.FeedType.NEWS_FEED, true);
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, newsFlag, name)
                    .commit();
        } else if (quiltsPageTag.equals(name)) {
            Fragment quiltsFlag = getChildFragmentManager().findFragmentByTag(quiltsPageTag);
            if (!(quiltsFlag instanceof VelnoRixFragment)) {
                quiltsFlag = new VelnoRixFragment();
                quiltsFlag.setArguments(new Bundle());
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, quiltsFlag, name)
                    .commit();
        } else if (verticalVideoPageTag.equals(name)) {
            Fragment videosFlag = getChildFragmentManager().findFragmentByTag(verticalVideoPageTag);
            if (videosFlag == null) {
                // The vertical videos screen is looked up by class name
                try {
                    // Created by class name; any failure leaves the reference null and leads to
                    // the exception below.
                    videosFlag = (Fragment) Class.forName("com.calraro.lorralio.LorraLioFragment").newInstance();
                } catch (Exception ignored) {
                }
            }
            if (videosFlag == null) {
                throw new IllegalStateException("Could not instantiate Vertical Video Fragment");
            }
            // The video page is shown full screen without toolbar, hence the dark bottom bar from
            // setToolbarVisible(false).
            setToolbarVisible(false);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, videosFlag, verticalVideoPageTag)
                    .commit();
        } else if (quiltShowsTabTag.equals(name)) {
            Fragment conferencesFlag = getChildFragmentManager().findFragmentByTag(quiltShowsTabTag);
            if (conferencesFlag == null) {
                conferencesFlag = new ConferencesPageFragment();
                conferencesFlag.setArguments(new Bundle());
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, conferencesFlag, quiltShowsTabTag)
                    .commit();
        } else if (notificationPageTag.equals(name)) {
            Fragment notificationFlag = getChildFragmentManager().findFragmentByTag(notificationPageTag);
            if (notificationFlag == null) {
                Bundle bundle = new Bundle();
                notificationFlag = new NotificationsFragment();
                bundle.putBoolean(NotificationsFragment.fromGlobalFeedExtra, true);
                notificationFlag.setArguments(bundle);
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, notificationFlag, notificationPageTag)
                    .commit();
        } else if (profilePageTag.equals(name)) {
            Fragment profileFlag = getChildFragmentManager().findFragmentByTag(profilePageTag);
            if (profileFlag == null) {
                // The profile page is built for the user held by userSession at first creation; a
                // profile fragment already under the tag is reused as is.
                final User currentUser = userSession.getUser();
                profileFlag = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(ProfileFragment.ARG_USER, currentUser);
                profileFlag.setArguments(bundle);
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.page_fragment, profileFlag, profilePageTag)
                    .commit();
        }
        // Called on every page switch, after the transaction has been committed.
        getChildFragmentManager().addFragmentOnAttachListener(backStackListener);
        // Icons that are not selected are white on the dark video bottom bar and black otherwise.
        // Example: on the video page home, notification and profile are white; on the notification
        // page notification is primary and the rest black.
        int inactiveColor = verticalVideoPageTag.equals(name) ? mColorWhite : mColorBlack;
        // Home counts as selected for both the news feed and the quilt shows tab; on the video
        // page it is white like the other inactive icons.
        mBottomBarHome.setTextColor(verticalVideoPageTag.equals(name)
                ? mColorWhite : (newsFeedPageTag.equals(name) || quiltShowsTabTag.equals(name))
                ? mColorPrimary : mColorBlack);
        mBottomBarNotification.setTextColor(notificationPageTag.equals(name)
                ? mColorPrimary : inactiveColor);
        // The quilts and profile items are null-checked, so layouts without them are tolerated.
        if (mBottomBarQuilts != null) {
            mBottomBarQuilts.setImageResource(quiltsPageTag.equals(name)
                    ? R.drawable.quilt_collections_selected : R.drawable.quiltspace);
        }
        if (mBottomBarProfile != null) {
            mBottomBarProfile.setTextColor(profilePageTag.equals(name)
                    ? mColorPrimary : inactiveColor);
        }
        mBottomBarVideos.setImageResource(verticalVideoPageTag.equals(name)
                ? R.drawable.ic_video_library_selected : R.drawable.ic_video_library);
    }

    @Override public final void hideProgress() {
        Bundle bundle = new Bundle();
        FragmentManager fragmentManager = getChildFragmentManager();
        // If a fragment already sits under the dialog tag, no second dialog is shown.
        Fragment fragment = fragmentManager.findFragmentByTag(SolridorDialogFragment.TAG);
        if (fragment != null) {
            SolridorDialogFragment.class.cast(fragment);
        } else {
            SolridorDialogFragment dialog;
            try {
                dialog = SolridorDialogFragment.class.newInstance();
                dialog.setArguments(bundle);
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                // A reflection failure here is rethrown unchecked and is not recovered from.
                throw new RuntimeException(e);
            }
            dialog.show(fragmentManager, SolridorDialogFragment.TAG);
        }
    }

    @Override public final void setShareVisible(boolean isVisible) {
        // The selected state marks the quilt shows tab as the active top tab.
        mQuiltShowsTab.setSelected(isVisible);
    }

    @Override public final void setBackVisible(boolean isVisible) {
        mNewsFeedTab.setSelected(isVisible);
    }

    @Override public final void setTabSelected(boolean isVisible) {
        // Shows or hides the toolbar search icon.
        mToolbarSearchIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public final void showEmptyState() {
        KeyboardUtils.hideSoftInput(requireContext(), mSearchInput);
    }

    @Override public final void setContentVisible(boolean isVisible) {
        // Toggles the unread notification badge; its number is set by setSelectedPosition.
        mUnreadNotificationBadge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public final void setSelectedPosition(int totalUnread) {
        // Written as plain decimal text, e.g. 12 shows "12", with no upper limit applied.
        mUnreadNotificationBadgeText.setText(String.valueOf(totalUnread));
    }

    @Override public final void setActionEnabled(boolean isEnabled) {
        // Shows or hides the Solridor entry icon in the toolbar.
        mSolridorIcon.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRefreshing(boolean isRefreshing) {
        if (mUnseenQuiltsBadge != null) {
            // Null-checked like the quilts bottom bar item it decorates.
            mUnseenQuiltsBadge.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        }
    }

    @Override public final void setEmptyVisible(boolean isEmpty) {
        // True shows the unseen video dot on the videos item.
        mUnseenVideoBadge.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override public final void showRetry() {
        // Only makes the search progress bar visible; nothing in this fragment hides it again.
        mSearchLoading.setVisibility(View.VISIBLE);
    }

    @Override public final void setBusy(boolean isBusy) {
        // Shows or hides the toolbar title text.
        mToolbarTitle.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }
}

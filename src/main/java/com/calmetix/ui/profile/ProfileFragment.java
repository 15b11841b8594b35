/*
 * Shows a user's profile. A presenter pushes values into this fragment through the ProfileView
 * callbacks, and each callback writes into one or two bound toolbar, header, avatar or pager
 * views. Clicks bound with ButterKnife go back to presenter methods. onUnbindViews copies the
 * launch arguments into the presenter, showTabs builds the tab pager, and showEmptyState attaches
 * a page listener that maps pager positions to presenter tabs, refreshes the matching count and
 * logs an analytics event. Many setters return early on a null view, so they tolerate whichever of
 * the two layouts getLayoutId chose. Results from the edit-profile and konnection-request screens
 * come back through onActivityResult and replace the presenter's profile.
 */
package com.calmetix.ui.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsEvents;
import badge.Badge;
import badge.BadgesAdapter;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.util.NavigationTabStrip;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.SafeViewPager;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

import app.di.factory.AppComponent;
import timber.log.Timber;

import app.model.User;

import app.mvp.Component;
import app.mvp.MvpView.ViewState;

import app.profile.pager.ProfileSheetCallback;
import app.profile.pager.ProfileTabsAdapter;
import app.profile.pager.ProfileView;


import app.support2.AppUtils;


import typeadapter.ClassNameUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fragment side of the profile screen; the presenter field comes from BaseFragment's generic
 * parameter and is used directly by most callbacks and click handlers.
 */
@SuppressLint("NonConstantResourceId")
public class ProfileFragment extends BaseFragment<ProfilePresenter, Object> implements ProfileView {

    /**
     * Log and fragment tag of this screen.
     */
    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Bundle keys, each derived from this class plus a distinct suffix; ARG_USER holds a
     * parcelable User and is the first source onUnbindViews tries.
     */
    public static final String ARG_USER = ClassNameUtils.withSuffix(ProfileFragment.class, new StringBuilder(), ".user");
    /**
     * Integer user id, read only when no ARG_USER parcel is present; it must be greater than 0 to
     * be accepted.
     */
    public static final String ARG_USER_ID = ClassNameUtils.withSuffix(ProfileFragment.class, new StringBuilder(), ".userId");
    /**
     * Boolean copied into presenter.fromGlobalFeed on the user-id path, defaulting to false.
     */
    public static final String ARG_FROM_GLOBAL_FEED_EXTRA = ClassNameUtils.withSuffix(ProfileFragment.class, new StringBuilder(), ".fromGlobalFeedExtra");
    /**
     * Serializable ProfilePresenter.Tab that, when present, sets the presenter's starting tab.
     */
    public static final String ARG_PAGE = ClassNameUtils.withSuffix(ProfileFragment.class, new StringBuilder(), ".page");
    /**
     * Used both as the fragment-manager tag and as the dialog's ARG_TAG for the suspend-account
     * dialog built in hideLoading.
     */
    public static final String ARG_BLOCK_USER_DIALOG_TAG = ClassNameUtils.withSuffix(ProfileFragment.class, new StringBuilder(), ".blockUserDialogTag");
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_avatar)
    public CircleImageView mAvatar;
    @BindView(R.id.toolbar_avatar_circle)
    public CircleImageView mAvatarCircle;
    @BindView(R.id.avatar_image)
    public CircleImageView mAvatarImage;
    @BindView(R.id.badges)
    public RecyclerView mBadges;
    @BindView(R.id.block_user_icon)
    public IconTextView mBlockUserIcon;
    /**
     * Resolved colour int, not a resource id; setSubtitle fills the avatar image with it.
     */
    @BindColor(R.color.primary)
    public int mColorPrimary;
    @BindView(R.id.edit_profile_button)
    public FloatingActionButton mEditProfileButton;
    @BindView(R.id.error_message)
    public TextView mErrorMessage;
    @BindView(R.id.extra_info)
    public TextView mExtraInfo;
    @BindView(R.id.location)
    public TextView mLocation;
    /**
     * The header's count of the user's konnections; a tap opens the list of them.
     */
    @BindView(R.id.konnection_count)
    public TextView mKonnectionCount;
    /**
     * Text view shown in place of the avatar image; setWebsite's load callbacks toggle it against
     * mAvatarImage.
     */
    @BindView(R.id.no_avatar)
    public TextView mNoAvatar;
    @BindView(R.id.profile_header_view)
    public RelativeLayout mProfileHeader;
    @BindView(R.id.tab_strip)
    public NavigationTabStrip mTabStrip;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_icon)
    public IconTextView mToolbarIcon;
    @BindView(R.id.profile_toolbar_settings_icon)
    public ImageView mToolbarSettingsIcon;
    @BindView(R.id.toolbar_subtitle)
    public TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.full_name)
    public TextView mUserFullName;
    /**
     * Switches among the content, error and loading frames in setStateListener.
     */
    @BindView(R.id.profile_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.profile_view_header_settings_icon)
    public ImageView mViewHeaderSettingsIcon;
    @BindView(R.id.profile_view_header_title)
    public TextView mViewHeaderTitle;
    @BindView(R.id.profile_view_pager)
    public SafeViewPager mViewPager;

    /**
     * Created in showEmptyState and removed in onDestroy; it stays null if showEmptyState never
     * ran.
     */
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * Null until showTabs runs; setCompany reads page 2 from it.
     */
    public ProfileTabsAdapter pagerAdapter;

    @Override
    public final void setBio(final String value) {
        // Writes the given string into the toolbar subtitle.
        if (mToolbarSubtitle == null) {
            return;
        }

        mToolbarSubtitle.setText(value);
    }

    @Override
    public final void setFollowerCount(int value) {
        // Treats value as a colour resource id, resolves it with the fragment's context and tints
        // the toolbar settings icon; requireContext throws if the fragment is detached.
        mToolbarSettingsIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), value)));
    }

    @Override
    public final void setLocation(final String value) {
        // Writes the given string into the full-name view.
        if (mUserFullName == null) {
            return;
        }

        mUserFullName.setText(value);
    }

    @Override
    public final void hideLoading() {
        // Builds and shows a cancelable OK/Cancel dialog whose title and message are the
        // suspend-account and kick-out-user strings.
        Bundle args = new Bundle();
        args.putInt(SimpleMessageDialog.ARG_TITLE, R.string.suspend_account);
        args.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.kick_out_user);
        args.putInt(SimpleMessageDialog.ARG_POSITIVE_TEXT, android.R.string.ok);
        args.putInt(SimpleMessageDialog.ARG_NEGATIVE_TEXT, android.R.string.cancel);
        args.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);

        String tag = ARG_BLOCK_USER_DIALOG_TAG;
        FragmentManager fm = getChildFragmentManager();

        args.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(args);
        dialog.show(fm, tag);
        // The presenter becomes the dialog's listener, so the button outcome is handled there
        // rather than here.
        dialog.listener = presenter;
    }

    @Override
    public final void setHeadline(String headline) {
        if (requireActivity() == null || mProfileHeader == null) {
            return;
        }

        // Loads the given model with Glide, bound to this fragment's lifecycle, and sets it as the
        // header's background; a failed load keeps the current background, and clearing restores
        // the placeholder.
        Glide.with(this)
                .load(headline)
                .into(new CustomViewTarget<RelativeLayout, Drawable>(mProfileHeader) {
                    @Override
                    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mProfileHeader.setBackground((Drawable) resource);
                    }

                    @Override
                    public final void onLoadFailed(Drawable errorDrawable) {}

                    @Override
                    public final void onResourceCleared(Drawable placeholder) {
                        mProfileHeader.setBackground(placeholder);
                    }
                });
    }

    @Override
    public final void setLoading(boolean value) {
        if (mLocation == null) {
            return;
        }

        // Shows or hides the location view.
        mLocation.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setCompany(String value) {
        // The dorlalin page sits at position 2
        Fragment page = pagerAdapter.getItem(2);
        // Writes the text into the no-dorlalin message of the third page, only when that page is
        // an AttendeesPageFragment; showTabs must already have set pagerAdapter.
        if (page instanceof AttendeesPageFragment) {
            ((AttendeesPageFragment) page).mNoDorlalinMessage.setText(value);
        }
    }

    @Override
    public final void showTabs(User profile, int[] pages, boolean isOwn,
                         boolean isMember, boolean canViewBookmarks, boolean canSeeDorlalinTab) {
        // Pages use the child fragment manager, so they are nested in this fragment; the same
        // pages array also supplies the strip's titles after the strip is attached to the pager.
        pagerAdapter = new ProfileTabsAdapter(getChildFragmentManager(), requireContext(),
                pages, profile, isOwn, isMember, canViewBookmarks, canSeeDorlalinTab);

        mViewPager.setAdapter(pagerAdapter);

        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setTitles(pages);
    }

    @Override
    public final void setEmail(final String title) {
        // Sets the toolbar title, and the header title too when the layout has one.
        mToolbarTitle.setText(title);

        if (mViewHeaderTitle != null) {
            mViewHeaderTitle.setText(title);
        }
    }

    @Override
    public final void setVerified(boolean isVerified) {
        if (mViewHeaderSettingsIcon != null) {
            // Shows or hides the header settings icon and the header title together.
            mViewHeaderSettingsIcon.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }

        if (mViewHeaderTitle != null) {
            mViewHeaderTitle.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setStateListener(ViewState state) {
        // Maps each ViewState to one animator child; any other state throws
        // IllegalArgumentException.
        switch (state) {
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    @Override
    public final void setPostCount(int value) {
        if (mToolbarSubtitle == null) {
            return;
        }

        // value is used as a colour int for the subtitle text.
        mToolbarSubtitle.setTextColor(value);
    }

    @Override
    public final void showEmptyState() {
        // Position 0 is always ACTIVITY and position 2 is DORLALIN. Position 1 depends on the
        // viewer. On the user's own profile with bookmarks enabled it is BOOKMARKS, on the own
        // profile without bookmarks it is LIKES, and on someone else's profile it is MUTUAL. For
        // example, selecting page 1 on another user's profile stores MUTUAL, calls
        // updateMutualCount and tracks PROFILE_MUTUAL.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(final int position) {
                ProfilePresenter.Tab tab;

                switch (position) {
                    case 0:
                        tab = ProfilePresenter.Tab.ACTIVITY;
                        break;
                    case 1:
                        if (presenter.isOwnProfile()) {
                            if (presenter.permissions.isBookmarksEnabled()) {
                                tab = ProfilePresenter.Tab.BOOKMARKS;
                            } else {
                                tab = ProfilePresenter.Tab.LIKES;
                            }
                        } else {
                            tab = ProfilePresenter.Tab.MUTUAL;
                        }
                        break;
                    case 2:
                        tab = ProfilePresenter.Tab.DORLALIN;
                        break;
                    default:
                        // Positions past 2 throw, because the mapping covers exactly three pages.
                        throw new IndexOutOfBoundsException("Cannot show page at position " + position + ", only 3 pages are available!");
                }

                // The selected tab is stored on the presenter before the count refresh and the
                // analytics call.
                presenter.currentTab = tab;

                AnalyticsEvents event;
                switch (tab) {
                    case ACTIVITY:
                        event = AnalyticsEvents.PROFILE_ACTIVITY;
                        presenter.updatePostsCount();
                        break;
                    case LIKES:
                        event = AnalyticsEvents.PROFILE_LIKES;
                        presenter.updateLikesCount();
                        break;
                    case BOOKMARKS:
                        event = AnalyticsEvents.PROFILE_BOOKMARKS;
                        presenter.updateBookmarksCount();
                        break;
                    case MUTUAL:
                        event = AnalyticsEvents.PROFILE_MUTUAL;
                        presenter.updateMutualCount();
                        break;
                    case DORLALIN:
                        event = AnalyticsEvents.PROFILE_DORLALIN;
                        presenter.updateDorlalinCount();
                        break;
                    default:
                        throw new IndexOutOfBoundsException("Cannot show page at position " + position + ", only 3 pages are available!");

                }
                // One analytics event is sent per page selection, after that tab's count update.
                presenter.tracker.trackEvent(event);
            }
        };

        // Added rather than set, and the only removal is in onDestroy.
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public final void setWebsite(String imageUrl) {
        if (requireActivity() == null) {
            return;
        }

        // Loads the avatar image. On success the image is shown and the no-avatar text hidden. On
        // failure the reverse happens. On clear the placeholder replaces the image.
        Glide.with(this)
                .asDrawable()
                .load(imageUrl)
                .into(new CustomViewTarget<CircleImageView, Drawable>(mAvatarImage) {
                    @Override
                    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mAvatarImage.setVisibility(View.VISIBLE);
                        mAvatarImage.setImageDrawable((Drawable) resource);
                        mNoAvatar.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onLoadFailed(Drawable placeholder) {
                        mAvatarImage.setVisibility(View.GONE);
                        mNoAvatar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public final void onResourceCleared(Drawable placeholder) {
                        mAvatarImage.setImageDrawable(placeholder);
                    }
                });
    }

    @Override
    public final void setBookmarkCount(int value) {
        if (mToolbarSettingsIcon != null) {
            // Treats value as a drawable resource for the toolbar settings icon; when the view is
            // absent it logs a RuntimeException through Timber instead of throwing.
            mToolbarSettingsIcon.setImageResource(value);
        } else {
            Timber.e(new RuntimeException("Trying to set the menu icon but it's null :("),
                    "Trying to set the menu icon but it's null :(");
        }
    }

    @Override
    public final void setPrivate(boolean isOwn) {
        // Shows the settings icon and toolbar title only when isOwn is true.
        mToolbarSettingsIcon.setVisibility(isOwn ?
                View.VISIBLE : View.GONE);

        mToolbarTitle.setVisibility(isOwn ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public final void setAvatarUrl(String value) {
        if (mLocation == null) {
            return;
        }

        // Writes the given string into the location view.
        mLocation.setText(value);
    }

    @Override
    public final Component createComponent(AppComponent applicationComponent) {
        // Fills the builder with the application component and a new AppUtils; requireNonNull
        // fails fast on a null application component before the component is built.
        ProfileFragmentComponent.Builder builder = new ProfileFragmentComponent.Builder();
        Objects.requireNonNull(applicationComponent);
        builder.component = applicationComponent;
        builder.fragmentDependencies = new AppUtils();
        return new ProfileFragmentComponent(builder);
    }

    @Override
    public final void setNotificationsEnabled(boolean displayName) {
        if (mExtraInfo == null) {
            return;
        }

        // Shows or hides the extra-info view.
        mExtraInfo.setVisibility(displayName ? View.VISIBLE : View.GONE);
    }

    /**
     * Request 100 returns from the konnection request dialog and request 200 from profile editing,
     * and result code 100 marks success. For example, request 200 with result 100 and an
     * EXTRA_USER extra replaces the presenter's profile, refreshes the user info and reloads the
     * avatar through setWebsite.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100: konnection request dialog, 200: profile editing
        if (requestCode != 100) {
            if (requestCode == 200 && resultCode == 100) {
                String extra = EditProfileActivity.EXTRA_USER;
                if (data.hasExtra(extra)) {
                    presenter.profile = data.getParcelableExtra(extra);
                    presenter.updateUserInfo();
                    presenter.view.setWebsite(presenter.avatarSource.getAvatarUrl());
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 100) {
            // The konnection result is only applied while the presenter still has a view, and only
            // when the returned User is non-null.
            if (presenter.view != null) {
                User user = data.getParcelableExtra(RequestKonnectionDialogActivity.EXTRA_USER_RESULT);
                if (user != null) {
                    presenter.profile = user;
                    presenter.updateKonnectionState();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.block_user_icon)
    public void onBlockUserClick() {
        // Goes through the presenter's view, which is this fragment, to open the suspend-account
        // dialog built in hideLoading.
        presenter.view.hideLoading();
    }

    @Override
    public final void onDestroy() {
        // Detaches the page listener before the fragment is destroyed.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }

    @OnClick(R.id.edit_profile_button)
    @Optional
    public void onEditProfileButtonClick() {
        // Request code 200 is what onActivityResult matches to pick up the edited user.
        presenter.view.startActivityForResult(new Intent(presenter.navigator.context, EditProfileActivity.class), 200);
    }

    @OnClick(R.id.profile_toolbar_settings_icon)
    public void onToolbarMenuIconClick() {
        // This icon, the header settings icon and the toolbar icon set up in onViewCreated all
        // lead to onPrimaryActionClick.
        presenter.onPrimaryActionClick();
    }

    @Override
    public final void showKonnectionCount(String count) {
        // Writes the preformatted count string.
        if (mKonnectionCount == null) {
            return;
        }

        mKonnectionCount.setText(count);
    }

    @OnClick(R.id.konnection_count)
    @Optional
    public void onKonnectionCountClick() {
        presenter.onKonnectionCountClick();
    }

    @OnClick(R.id.profile_view_header_settings_icon)
    @Optional
    public void onViewHeaderSettingsClick() {
        presenter.onPrimaryActionClick();
    }

    @Override
    public final void setKonnectionCount(boolean value) {
        // Shows or hides the edit-profile floating button using its show and hide methods.
        if (mEditProfileButton == null) {
            return;
        }

        if (value) {
            mEditProfileButton.show();
        } else {
            mEditProfileButton.hide();
        }
    }

    @Override
    public final int getLayoutId() {
        // Chooses the layout from the presenter's permissions, so the presenter must be injected
        // before the layout is inflated.
        return presenter.permissions.isNewProfileEnabled() ? R.layout.fragment_profile_new_design : R.layout.fragment_profile;
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        // The toolbar avatars start invisible, which keeps their layout space. The toolbar icon
        // first becomes visible and clickable, then is hidden again when the host is
        // ConferencesActivity.
        View.OnClickListener clickListener = v -> presenter.onPrimaryActionClick();

        if (mAvatar != null) {
            mAvatar.setVisibility(View.INVISIBLE);
        }

        if (mAvatarCircle != null) {
            mAvatarCircle.setVisibility(View.INVISIBLE);
        }

        if (mToolbarIcon != null) {
            mToolbarIcon.setVisibility(View.VISIBLE);
            mToolbarIcon.setOnClickListener(clickListener);
        } else {
            Timber.e(new RuntimeException("Trying to set the toolbar icon but it's null :("),
                    "Trying to set the toolbar icon but it's null :(");
        }

        // ProfileSheetCallback receives this fragment and is notified as the app bar collapses or
        // expands.
        mAppBarLayout.addOnOffsetChangedListener(new ProfileSheetCallback(this));

        if (mToolbarIcon != null) {
            if (getActivity() instanceof ConferencesActivity) {
                mToolbarIcon.setVisibility(View.GONE);
            } else {
                mToolbarIcon.setVisibility(View.VISIBLE);
            }
        }

        if (mBadges != null) {
            // Badges scroll horizontally and are filled from a fixed list of five names.
            mBadges.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            ArrayList<Badge> list = new ArrayList<>(5);
            list.add(new Badge("April Winner"));
            list.add(new Badge("Top Contributor"));
            list.add(new Badge("Social Butterfly"));
            list.add(new Badge("Serial Poster"));
            list.add(new Badge("First Post"));
            mBadges.setAdapter(new BadgesAdapter(list));
        }
    }

    @Override
    public final void setEditable(boolean value) {
        if (mToolbarSubtitle == null) {
            return;
        }

        // Shows or hides the toolbar subtitle.
        mToolbarSubtitle.setVisibility(value ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public final void setSubtitle(final String firstName) {
        // Puts the text into the no-avatar view and fills the avatar image with the primary
        // colour.
        mNoAvatar.setText(firstName);
        mAvatarImage.setImageDrawable(new ColorDrawable(mColorPrimary));
    }

    @Override
    public final void onUnbindViews() {
        // Copies the launch arguments into the presenter. A User parcel wins: it sets the profile,
        // its id and the optional tab. Otherwise an ARG_USER_ID above 0 sets the id, the
        // global-feed flag and the optional tab. For example, an id of 42 with no flag gives
        // userId 42 and fromGlobalFeed false. A missing id reads as 0 and falls through to the
        // exception.
        if (getArguments() != null && getArguments().getParcelable(ARG_USER) != null) {
            User profile = getArguments().getParcelable(ARG_USER);
            ProfilePresenter.Tab page = (ProfilePresenter.Tab) getArguments().getSerializable(ARG_PAGE);
            presenter.profile = profile;
            presenter.userId = profile.getId();
            if (page != null) {
                presenter.currentTab = page;
            }
        } else if (getArguments().getInt(ARG_USER_ID) > 0) {
            int userId = getArguments().getInt(ARG_USER_ID, -1);
            boolean fromGlobalFeedExtra = getArguments().getBoolean(ARG_FROM_GLOBAL_FEED_EXTRA, false);
            ProfilePresenter.Tab initialPage = (ProfilePresenter.Tab) getArguments().getSerializable(ARG_PAGE);
            presenter.userId = userId;
            presenter.fromGlobalFeed = fromGlobalFeedExtra;
            if (initialPage != null) {
                presenter.currentTab = initialPage;
            }
        } else {
            throw new IllegalArgumentException("Missing user information to open the Profile");
        }
    }

    @Override
    public final void setDisplayName(String location) {
        if (mExtraInfo == null) {
            return;
        }

        // Writes the given string into the extra-info view.
        mExtraInfo.setText(location);
    }

    @Override
    public final void setToolbarIconColor(int value) {
        if (mToolbarIcon != null) {
            // Colours the toolbar icon's text when the icon exists.
            mToolbarIcon.setTextColor(value);
        }
    }

    @Override
    public final void setFollowButtonEnabled(boolean value) {
        // Shows or hides the block-user icon.
        mBlockUserIcon.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setConnectionCount(int value) {
        // value is a colour int for the block-user icon's text.
        mBlockUserIcon.setTextColor(value);
    }

    @Override
    public final void setDescription(SpannableStringBuilder tagline) {
        // Sets the styled text on the error message view, keeping the builder's spans.
        mErrorMessage.setText(tagline);
    }

    @Override
    public final void setLikeCount(int position) {
        // Moves the pager to the given page; a change of page runs the listener from
        // showEmptyState.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public final void hideProgress() {
        // Hides the toolbar settings icon.
        mToolbarSettingsIcon.setVisibility(View.GONE);
    }

    @Override
    public final void setEventCount(int value) {
        // value is a colour int applied as the toolbar background.
        mToolbar.setBackgroundColor(value);
    }

    @Override
    public final void setRefreshing(boolean value) {
        // Shows or hides the toolbar title.
        mToolbarTitle.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

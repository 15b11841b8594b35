package com.calmetix.ui.profile;

import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.callbacks.LockErrorConsumer;
import app.data.ParserMapper;
import app.data.ParserMapper2;
import app.data.UserRepository;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.UserSession;
import app.model.User;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.profile.pager.ProfileView;
import errors.Tracker;

import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.settings.SettingsActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.google.common.base.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * Presenter for {@link ProfileFragment}
 */
public final class ProfilePresenter extends Presenter<ProfileView>
    implements SimpleMessageDialog.Listener, DorlalinPresenter.DorlalinView, HomeFragmentPresenter.Callback,
    AttendeesPagePresenter.View2 {

  public final UserSession session;
  public final ConferenceSettings configuration;
  public final Tracker konnectionHelper;
  public final FeatureFlags permissions;
  public final ActivityNavigator navigator;

  public User profile;
  public int userId;
  /**
   * Minus one means the count has not arrived yet; the update methods leave the bio untouched
   * until it is zero or more.
   */
  public int postCount = -1;
  public int likeCount = -1;
  public int bookmarkCount = -1;
  public int mutualCount = -1;
  public int konnectionCount = -1;
  public Tab currentTab = Tab.ACTIVITY;

  /**
   * Starts as a placeholder disposable so onViewDetached can dispose without a null check before
   * any request runs.
   */
  public Disposable profileDisposable = Disposables.empty();
  public Disposable dorlalinDisposable = Disposables.empty();
  public boolean canEdit;
  /**
   * Opened from the global feed rather than a conference (ProfileFragment's
   * ARG_FROM_GLOBAL_FEED_EXTRA).
   */
  public boolean fromGlobalFeed;
  /**
   * The signed-in user's session, where the own avatar is read after an edit; the same as
   * session.
   */
  public final UserSession avatarSource;
  public boolean isFollowing;

  public ProfilePresenter(ActivityNavigator navigator,
      UserSession session,
      Tracker konnectionHelper,
      ConferenceSettings configuration,
      FeatureFlags permissions) {
    this.navigator = navigator;
    this.session = session;
    this.avatarSource = session;
    this.konnectionHelper = konnectionHelper;
    this.configuration = configuration;
    this.permissions = permissions;
  }

  @Override
  public void onViewAttached() {
    if (profile == null) {
      view.setStateListener(MvpView2.ViewState.LOADING);
      UserRepository repository = session.client;
      // Response is handled on the thread from AndroidSchedulers.mainThread(); success and error both go back to this
      // presenter.
      profileDisposable = new SingleMap<>(repository.userService.getUserById(userId).compose(repository.subscribeOnTransformer),
          new ParserMapper(repository.userMapper, 1))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(user -> onProfileLoaded((User) user), error -> onProfileLoadFailed((Throwable) error));
    } else {
      renderContent();
    }
  }

  @Override
  public void onViewDetached() {
    profileDisposable.dispose();
    dorlalinDisposable.dispose();
  }

  @Override
  public boolean isLocked() {
    return false;
  }

  @Override
  public void onRefresh() {
    // no-op
  }

  /**
   * Requires profile to be loaded and view attached; every call below dereferences both.
   */
  public void renderContent() {
    view.setStateListener(MvpView2.ViewState.CONTENT);

    view.setPostCount(configuration.getTextColor());
    view.setHeadline(profile.getTagline());
    // each view method below fills the header view its ProfileFragment body names: setWebsite the
    // avatar image, setSubtitle its initials fallback, setLocation the name, setDisplayName (and
    // setNotificationsEnabled) the organization line, setAvatarUrl (and setLoading) the location,
    // setEmail the toolbar title
    view.setWebsite(profile.getAvatar() == null ? null : profile.getAvatar().getUrl());
    view.setSubtitle(profile.getInitials());
    view.setLocation(profile.getFullName());
    view.setDisplayName(Strings.nullToEmpty(profile.getExtraInfo(resources)));
    view.setNotificationsEnabled(!Strings.isNullOrEmpty(profile.getExtraInfo(resources)));
    view.setAvatarUrl(profile.getLocation());
    view.setLoading(!Strings.isNullOrEmpty(profile.getLocation()));
    view.setEmail(profile.getFullName());
    int konnections = profile.getKonnectionCount() == null ? 0 : profile.getKonnectionCount();
    view.showKonnectionCount(resources.getQuantityString(R.plurals.number_dorlalin, konnections, konnections));
    updateActionButton();

    // Tab titles depend on whose profile it is and two flags: own profile shows bookmarks or
    // likes, others see mutuals, and the dorlalin tab appears only when the new profile is off.
    view.showTabs(profile, isOwnProfile() ? permissions.isBookmarksEnabled() ?
            permissions.isNewProfileEnabled() ? (new int[] {
                R.string.activity, R.string.bookmarks
            }) : (new int[] {
                R.string.activity, R.string.bookmarks, R.string.dorlalin
            })
            : permissions.isNewProfileEnabled() ? (new int[] {
                R.string.activity, R.string.likes
            }) : (new int[] {
                R.string.activity, R.string.likes, R.string.dorlalin
            }) : permissions.isNewProfileEnabled() ? (new int[] {
                R.string.activity, R.string.mutuals
            }) : (new int[] {
                R.string.activity, R.string.mutuals, R.string.dorlalin
            }), isOwnProfile(),
        canEdit, permissions.isBookmarksEnabled(),
        permissions.isNewProfileEnabled());
    view.showEmptyState();
    view.setFollowButtonEnabled((!isOwnProfile()) && configuration.isAdmin());
    view.setLikeCount(currentTab.count);
    updatePostsCount();
    // the Edit button shows on the own profile only
    view.setKonnectionCount(session.getUserId() == userId);
  }

  public void onPrimaryActionClick() {
    if (isOwnProfile()) {
      // Request code 200 identifies the settings result when it returns to the view.
      view.startActivityForResult(new Intent(navigator.context, SettingsActivity.class), 200);
    } else if (configuration.isAdmin()) {
      navigator.openChatDiscussion(view, profile);
    } else {
      // A profile with no konnection object needs no action.
      if (profile.getKonnection() == null) {
        return;
      }
      final int status = profile.getKonnection().getStatus();
      // Konnection status codes: 2 allows chatting, 3 is a pending request, 0, 1 and 4 need no action.
      switch (status) {
        case 2:
          if (configuration.isChatEnabled()) {
            navigator.openChatDiscussion(view, profile);
          }
          break;
        case 3:
          view.showLongToast(resources.getString(R.string.your_request_is_pending));
          break;
        case 0:
        case 1:
        case 4:
          break;
        default:
          // Any status outside 0 to 4 throws, so new status codes must be added to this switch.
          throw new IllegalArgumentException(
              "Unexpected Konnection status " + status);
      }
    }
  }

  /**
   * The header's konnections count: the list of the shown user's konnections opens.
   */
  public void onKonnectionCountClick() {
    if (profile != null) {
      navigator.openDorlalinCount(view, profile);
    }
  }

  public void updatePostsCount() {
    // Each counter update only writes the bio when its tab is showing and its count is known, so
    // counts arriving for hidden tabs are stored but not shown.
    if (view != null
        && currentTab == Tab.ACTIVITY
        && postCount >= 0) {
      view.setBio(resources.getQuantityString(R.plurals.number_posts, postCount, postCount));
    }
  }

  public void updateLikesCount() {
    if (view != null
            && currentTab == Tab.LIKES
            && likeCount >= 0) {
      view.setBio(resources.getQuantityString(R.plurals.number_likes, likeCount, likeCount));
    }
  }

  public void updateMutualCount() {
    if (view != null
            && currentTab == Tab.MUTUAL
            && mutualCount >= 0) {
      view.setBio(
              resources.getQuantityString(R.plurals.number_dorlalin, mutualCount, mutualCount));
    }
  }

  public void updateBookmarksCount() {
    if (view != null
            && currentTab == Tab.BOOKMARKS
            && bookmarkCount >= 0) {
      view.setBio(
              resources.getQuantityString(R.plurals.number_bookmarks, bookmarkCount, bookmarkCount));
    }
  }

  public void updateActionButton() {
    if (isOwnProfile()) {
      view.setBookmarkCount(R.drawable.gear);
    } else if (configuration.isAdmin()) {
      view.setBookmarkCount(R.drawable.comment);
    } else if (profile.getKonnection() != null &&
            profile.getKonnection().getStatus() == 3) {
      // A pending request leaves the action button exactly as it was.
      return;
    } else if (profile.getKonnection() != null &&
            profile.getKonnection().getStatus() == 2) {
      if (configuration.isChatEnabled()) {
        view.setBookmarkCount(R.drawable.comment);
      } else {
        view.hideProgress();
      }
    }
  }

  @Override
  public void onCalraroClick() {
    navigator.requestKonnection(view, profile);
  }

  @Override
  public void hideCount() {
    view.setCompany(resources.getString(R.string.user_doesnt_have_dorlalin,
        profile.getFirstName()));
  }

  @Override
  public void showCount(int count) {
    konnectionCount = count;
    if (currentTab == Tab.DORLALIN) {
      updateDorlalinCount();
    }
  }

  @Override
  public void showCount2(int count) {
    // Stored even with no view, so the count is ready when the mutual tab is next shown.
    mutualCount = count;
    if (view != null) {
      updateMutualCount();
    }
  }

  public void updateDorlalinCount() {
    // Falls back to the profile's own count, then zero, until a live count arrives; for example, a
    // null profile count with no live count shows zero dorlalin.
    int count = konnectionCount;
    if (count < 0) {
      count = (profile != null && profile.getKonnectionCount() != null) ? profile
          .getKonnectionCount() : 0;
    }
    view.setBio(resources.getQuantityString(R.plurals.number_dorlalin, count,
        count));
  }

  @Override
  public void onCountChanged(int count, HomeFragment.FeedType type) {
    // Counts reported while no view is attached are dropped, not stored.
    if (view != null) {
      if (type == HomeFragment.FeedType.LIKES) {
        likeCount = count;
        updateLikesCount();
      } else if (type == HomeFragment.FeedType.BOOKMARK) {
        bookmarkCount = count;
        updateBookmarksCount();
      } else {
        // Any feed type other than likes or bookmarks counts as posts.
        postCount = count;
        updatePostsCount();
      }
    }
  }

  public boolean isOwnProfile() {
    return userId == session.getUserId();
  }

  @Override
  public void onResume() {
    updateFollowState();
  }

  public void updateFollowState() {
    // The new profile style only toggles two states; the older style recolours several header
    // parts.
    if (permissions.isNewProfileEnabled()) {
      view.setVerified(!isFollowing);
      view.setPrivate(isFollowing);
    } else {
      view.setRefreshing(isFollowing);
      view.setEditable(isFollowing);
      view.setEventCount(
          isFollowing ? configuration.getPrimaryColor() : ContextCompat.getColor(view.getActivity2(), android.R.color.transparent));
      view.setToolbarIconColor(configuration.getTextColor());
      view.setConnectionCount(isFollowing ? configuration.getTextColor() : Color.WHITE);
      view.setFollowerCount(isFollowing ? R.color.primary : android.R.color.white);
    }
    if (currentTab == Tab.ACTIVITY) {
      updatePostsCount();
    }
  }

  @Override
  public void onDataReset() {
  }

  @Override
  public void onPositiveClick(String action) {
    if (ProfileFragment.ARG_BLOCK_USER_DIALOG_TAG.equals(action)) {
      UserRepository repository = session.client;
      dorlalinDisposable = new SingleMap<>(repository.userService.lockUserAccount(userId).compose(repository.subscribeOnTransformer),
          new ParserMapper2(repository.userMapper, 1))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(user -> onAccountLocked(), new LockErrorConsumer(this, 21));
    }
  }

  /**
   * Count is a per-tab value passed to setLikeCount; likes, bookmarks and mutual share 1.
   */
  public enum Tab {
    ACTIVITY(0),
    LIKES(1),
    BOOKMARKS(1),
    MUTUAL(1),
    DORLALIN(2);

    public final int count;

    Tab(int count) {
      this.count = count;
    }
  }

  /**
   * The suspend-account confirmation was cancelled; nothing changes.
   */
  @Override
  public void onNegativeClick() {
    timber.log.Timber.d("Suspending the account cancelled");
  }

  /**
   * The shown user was edited: the header is drawn again from it.
   */
  public void updateUserInfo() {
    if (view != null && profile != null) {
      renderContent();
    }
  }

  /**
   * The konnection with the shown user changed (a request was sent): the action button follows it.
   */
  public void updateKonnectionState() {
    if (view != null && profile != null) {
      updateActionButton();
    }
  }

  /**
   * The profile arrived: it and its id are kept even with no view attached, and drawn once a view
   * is there.
   */
  public void onProfileLoaded(User user) {
    profile = user;
    userId = user.getId();
    if (view != null) {
      renderContent();
    }
  }

  public void onProfileLoadFailed(Throwable throwable) {
    timber.log.Timber.d(throwable);
    if (view != null) {
      view.setStateListener(MvpView2.ViewState.ERROR);
      view.setDescription(konnectionHelper.generalErrorMessage(throwable));
    }
  }

  /**
   * The account was suspended: a confirmation shows and the suspend button goes away.
   */
  public void onAccountLocked() {
    if (view != null) {
      view.showLongToast(resources.getString(R.string.success_lock_user));
      view.setFollowButtonEnabled(false);
    }
  }
}

/*
 * Declares what a profile screen must offer its ProfilePresenter, as an MvpView2 typed on that
 * presenter. It has setters for header text and counts, flags for loading, refreshing, privacy,
 * verification and editing, and showTabs to set up the tab pager. Only setLockEnabled has a body.
 * It forwards to setFollowButtonEnabled, so an implementation that overrides only the
 * follow-button setter also changes the lock behaviour.
 */
package app.profile.pager;

import android.text.SpannableStringBuilder;

import app.model.User;
import app.mvp.MvpView2;

import com.calmetix.ui.profile.ProfilePresenter;

public interface ProfileView extends MvpView2<ProfilePresenter, Object> {
   void hideLoading();

   void hideProgress();

   void setAvatarUrl(String url);

   void setBio(String bio);

   void setKonnectionCount(boolean editable);

   void setBookmarkCount(int count);

   void setToolbarIconColor(int color);

   void setCompany(String company);

   void setConnectionCount(int count);

   void setDescription(SpannableStringBuilder description);

   void setDisplayName(String name);

   void setEditable(boolean editable);

   void setEmail(String email);

   void setEventCount(int count);

   void setFollowButtonEnabled(boolean enabled);

   /**
    * Shows or hides the suspend-user icon (setFollowButtonEnabled); hidden once the user is
    * suspended.
    */
   default void setLockEnabled(boolean enabled) {
      setFollowButtonEnabled(enabled);
   }

   void setFollowerCount(int count);

   void setHeadline(String headline);

   void setLikeCount(int count);

   void setLoading(boolean loading);

   void setLocation(String location);

   /**
    * Shows the count of the user's konnections in the header.
    */
   void showKonnectionCount(String count);

   void setNotificationsEnabled(boolean enabled);

   void setPostCount(int count);

   void setPrivate(boolean isPrivate);

   void setRefreshing(boolean refreshing);

   void setStateListener(ViewState state);

   void setSubtitle(String subtitle);

   void setVerified(boolean verified);

   void setWebsite(String website);

   /**
    * Called when there is no profile content to display, in place of the populated setters.
    */
   void showEmptyState();

   /**
    * Its arguments match the tab parameters of ProfileTabsAdapter's constructor, whose tabTitles
    * needs two entries when compact is true and three otherwise.
    */
   void showTabs(User user, int[] tabTitles, boolean ownProfile, boolean embedded, boolean showBookmarks, boolean compact);
}

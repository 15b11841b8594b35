/*
 * Builds the profile's fixed tab list once, in the constructor, and stores it in the inherited
 * items field as an immutable list whose order sets the tab positions. The first tab is always a
 * PROFILE feed of the user. For the own profile, the second tab is a BOOKMARK feed when
 * showBookmarks is set and a LIKES feed otherwise. For another user's profile it is a MUTUAL
 * DorlalinFragment. Only the full layout adds a third tab.
 */
package app.profile.pager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableList;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.dorlalin.DorlalinFragment;

import app.mvp.FragmentTabAdapter;
import app.model.User;

public final class ProfileTabsAdapter extends FragmentTabAdapter {
   public ProfileTabsAdapter(FragmentManager fragmentManager, Context context, int[] tabTitles, User user, boolean ownProfile, boolean embedded, boolean showBookmarks, boolean compact) {
      // The superclass must receive the FragmentManager before items is filled below.
      super(fragmentManager);
      HomeFragment.FeedType bookmarkType = HomeFragment.FeedType.BOOKMARK;
      HomeFragment.FeedType likesType = HomeFragment.FeedType.LIKES;
      DorlalinFragment.DorlalinScreen mutualType = DorlalinFragment.DorlalinScreen.MUTUAL;
      HomeFragment.FeedType profileType = HomeFragment.FeedType.PROFILE;
      // The compact layout shows two tabs, the full layout three; titles are read but not passed to the tabs.
      if (compact) {
         HomeFragment postsFragment = HomeFragment.newInstance(profileType, user, embedded);
         // Reading a title still indexes the array, so tabTitles needs at least two entries here
         // or this throws ArrayIndexOutOfBoundsException.
         int firstTitle = tabTitles[0];
         TabItem firstTab = new TabItem(postsFragment);
         TabItem secondTab;
         if (ownProfile) {
            // Example: ownProfile true with showBookmarks false gives a LIKES feed; showBookmarks
            // true gives BOOKMARK.
            HomeFragment feedFragment = HomeFragment.newInstance(!showBookmarks ? likesType : bookmarkType, user, embedded);
            int secondTitle = tabTitles[1];
            secondTab = new TabItem(feedFragment);
         } else {
            DorlalinFragment dorlalinFragment = DorlalinFragment.newInstance(mutualType, user);
            int secondTitle = tabTitles[1];
            secondTab = new TabItem(dorlalinFragment);
         }
         // Position 0 is the posts feed and position 1 is the likes, bookmarks or mutual tab.
         items = ImmutableList.of(firstTab, secondTab);
      } else {
         HomeFragment postsFragment = HomeFragment.newInstance(profileType, user, embedded);
         int firstTitle = tabTitles[0];
         TabItem firstTab = new TabItem(postsFragment);
         TabItem secondTab;
         // This repeats the compact branch's second-tab choice, so a change to one branch must be
         // made in both.
         if (ownProfile) {
            HomeFragment feedFragment = HomeFragment.newInstance(!showBookmarks ? likesType : bookmarkType, user, embedded);
            int secondTitle = tabTitles[1];
            secondTab = new TabItem(feedFragment);
         } else {
            DorlalinFragment dorlalinFragment = DorlalinFragment.newInstance(mutualType, user);
            int secondTitle = tabTitles[1];
            secondTab = new TabItem(dorlalinFragment);
         }
         TabItem thirdTab;
         if (ownProfile) {
            // For the own profile the third tab is the PROFILE_SEE_ALL DorlalinFragment screen.
            DorlalinFragment dorlalinFragment = DorlalinFragment.newInstance(DorlalinFragment.DorlalinScreen.PROFILE_SEE_ALL, user);
            // The full layout indexes tabTitles[2], so it needs at least three titles.
            int thirdTitle = tabTitles[2];
            thirdTab = new TabItem(dorlalinFragment);
         } else {
            // Only this branch dereferences user directly, through getId. The other branches pass
            // user on unchanged.
            AttendeesPageFragment attendeesFragment = AttendeesPageFragment.newInstance(user.getId());
            int thirdTitle = tabTitles[2];
            thirdTab = new TabItem(attendeesFragment);
         }
         // Three tabs in the order posts, second tab, third tab.
         items = ImmutableList.of(firstTab, secondTab, thirdTab);
      }
   }
}

/*
 * Mirrors a bottom-sheet state into the profile presenter. On each state change it sets
 * presenter.isFollowing to true only for COLLAPSED and to false for every other state, then calls
 * updateFollowState.
 */
package app.profile.pager;

import app.sheet.SheetCallback;

import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.ProfilePresenter;

public final class ProfileSheetCallback extends SheetCallback {
   public final ProfileFragment profileFragment;

   public ProfileSheetCallback(ProfileFragment profileFragment) {
      this.profileFragment = profileFragment;
   }

   @Override
   public final void onStateChanged(SheetCallback.SheetState state) {
      // The presenter is read from the fragment on each call, so the fragment's presenter must be
      // assigned before the first state change arrives or this throws a NullPointerException.
      ProfilePresenter presenter = this.profileFragment.presenter;
      boolean collapsed;
      if(state == SheetCallback.SheetState.COLLAPSED) {
         collapsed = true;
      } else {
         collapsed = false;
      }

      presenter.isFollowing = collapsed;
      presenter.updateFollowState();
   }
}

/*
 * Injects a ProfilePresenter provider into a ProfileFragment. The constructor keeps the provider,
 * and injectMembers casts the object it is given, rejects null and hands the fragment and provider
 * to FragmentInjector.injectProvider.
 */
package app.profile.pager;

import app.injection.FragmentInjector;
import javax.inject.Provider;

import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.ProfilePresenter;

public final class ProfileFragmentMembersInjector {
   public final Provider<ProfilePresenter> viewModelProvider;

   public ProfileFragmentMembersInjector(Provider<ProfilePresenter> viewModelProvider) {
      this.viewModelProvider = viewModelProvider;
   }

   public final void injectMembers(Object instance) {
      // Any object that is not a ProfileFragment fails this cast with a ClassCastException. A null
      // passes the cast, so the explicit check below is what catches it.
      ProfileFragment fragment = (ProfileFragment)instance;
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         FragmentInjector.injectProvider(fragment, this.viewModelProvider);
      }
   }
}

/*
 * Fills a ProfilePresenter's injected members after construction. injectMembers casts its
 * argument, rejects null with a NullPointerException, then passes the presenter to
 * ActivityInjector twice: first with the Resources provider and then with the AnalyticsTracker2
 * provider.
 */
package app.profile.pager;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

import com.calmetix.ui.profile.ProfilePresenter;

public final class ProfileViewModelMembersInjector {
   public final Provider<Resources> resourcesProvider;
   public final Provider<AnalyticsTracker2> settingsProvider;

   public ProfileViewModelMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> settingsProvider) {
      this.resourcesProvider = resourcesProvider;
      this.settingsProvider = settingsProvider;
   }

   public final void injectMembers(Object instance) {
      // A non-ProfilePresenter argument fails here with a ClassCastException. Null passes the cast
      // and is caught just below.
      ProfilePresenter presenter = (ProfilePresenter)instance;
      if(presenter == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ActivityInjector.injectResources(presenter, this.resourcesProvider);
         ActivityInjector.injectSettings(presenter, this.settingsProvider);
      }
   }
}

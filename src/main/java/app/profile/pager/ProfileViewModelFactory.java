/*
 * Dagger factory that builds a new ProfilePresenter on every get call. It pulls, in this order, an
 * ActivityNavigator, a UserSession, a Tracker, ConferenceSettings and FeatureFlags from their
 * providers and passes them to the presenter constructor. Go by each field's declared type, not
 * its name: for example, cacheProvider supplies the Tracker. Nothing is cached here, so each call
 * also calls get on every provider.
 */
package app.profile.pager;

import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.UserSession;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.support2.AppUtils;
import errors.Tracker;

import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.util.ActivityNavigator;

public final class ProfileViewModelFactory implements Factory {
   public final AppUtils module;
   public final Provider<Tracker> cacheProvider;
   public final Provider<ConferenceSettings> networkProvider;
   public final Provider<UserSession> repositoryProvider;
   public final Provider<ActivityNavigator> uiHelperProvider;
   public final Provider<FeatureFlags> userProvider;

   public ProfileViewModelFactory(AppUtils module, Provider<ActivityNavigator> uiHelperProvider, Provider<UserSession> repositoryProvider, Provider<Tracker> cacheProvider, Provider<ConferenceSettings> networkProvider, Provider<FeatureFlags> userProvider) {
      this.module = module;
      this.uiHelperProvider = uiHelperProvider;
      this.repositoryProvider = repositoryProvider;
      this.cacheProvider = cacheProvider;
      this.networkProvider = networkProvider;
      this.userProvider = userProvider;
   }

   @Override
   public final Object get() {
      AppUtils module = this.module;
      // All five provider lookups run before the module null check, so their side effects happen
      // even when the call then fails.
      ActivityNavigator navigator = this.uiHelperProvider.get();
      UserSession session = this.repositoryProvider.get();
      Tracker tracker = this.cacheProvider.get();
      ConferenceSettings settings = this.networkProvider.get();
      FeatureFlags flags = this.userProvider.get();
      // module is only tested for null and is not passed on. A null module makes throw null raise
      // a NullPointerException.
      if(module == null) {
         throw null;
      } else {
         // The constructor argument order must match ProfilePresenter's parameter order:
         // navigator, session, tracker, settings, flags.
         return new ProfilePresenter(navigator, session, tracker, settings, flags);
      }
   }
}

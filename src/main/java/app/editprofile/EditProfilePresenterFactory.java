/*
 * Builds a new EditProfilePresenter on every get call from five providers, with the module only
 * null-checked. The field names do not match the types they supply: configProvider gives the
 * UserSession, sessionProvider the AutocompleteGateway and preferencesProvider the FeatureFlags.
 * The presenter keeps that UserSession both as its superclass config and as its session field.
 */
package app.editprofile;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;

import app.features.AutocompleteGateway;
import app.features.FeatureFlags;
import app.features.UserSession;
import dagger.internal.Factory;

import javax.inject.Provider;
import modules.EditProfileModule;
import errors.Tracker;

public final class EditProfilePresenterFactory implements Factory {
  public final EditProfileModule module;

  public final Provider<ActivityNavigator> utilProvider;

  public final Provider<UserSession> configProvider;

  public final Provider<Tracker> analyticsProvider;

  public final Provider<AutocompleteGateway> sessionProvider;

  public final Provider<FeatureFlags> preferencesProvider;

  public EditProfilePresenterFactory(EditProfileModule module,
      Provider<ActivityNavigator> utilProvider, Provider<UserSession> configProvider,
      Provider<Tracker> analyticsProvider, Provider<AutocompleteGateway> sessionProvider,
      Provider<FeatureFlags> preferencesProvider) {
    this.module = module;
    this.utilProvider = utilProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    ActivityNavigator navigator = utilProvider.get();
    UserSession userSession = configProvider.get();
    Tracker tracker = analyticsProvider.get();
    AutocompleteGateway autocompleteGateway = sessionProvider.get();
    FeatureFlags featureFlags = preferencesProvider.get();
    // Runs after all five providers were asked, so a null module throws only once their values are
    // fetched.
    Objects.requireNonNull(module);
    // Argument order must match the constructor: navigator, UserSession, tracker,
    // AutocompleteGateway, then FeatureFlags.
    return new EditProfilePresenter(navigator, userSession, tracker, autocompleteGateway, featureFlags);
  }
}

/*
 * A javax.inject Provider that builds a VelnoRixPresenter from a navigator, a
 * CollectionsRepository, a Tracker for error text and FeatureFlags, each taken from its own
 * provider.
 */
package velnorix;

import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import app.data.CollectionsRepository;
import app.features.FeatureFlags;

import errors.Tracker;

import injection.ActivityInjector;

/**
 * Builds a new VelnoRixPresenter on every get(). The module field is not passed to it.
 */
public final class VelnoRixPresenterProvider implements Provider {

  public final ActivityInjector module;
  public final Provider<ActivityNavigator> navigatorProvider;
  /**
   * Despite its name, this field supplies the CollectionsRepository.
   */
  public final Provider<CollectionsRepository> resourceProvider;
  public final Provider<Tracker> errorMessagesProvider;
  public final Provider<FeatureFlags> userConfigProvider;

  public VelnoRixPresenterProvider(ActivityInjector module,
                                           Provider<ActivityNavigator> navigatorProvider, Provider<CollectionsRepository> resourceProvider, Provider<Tracker> errorMessagesProvider, Provider<FeatureFlags> userConfigProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.userConfigProvider = userConfigProvider;
  }

  @Override public final Object get() {
    // The argument order (navigator, repository, Tracker, flags) must match the presenter's
    // constructor. Each provider is queried per call, so presenters share these objects only if
    // those providers return the same instances.
    return new VelnoRixPresenter(navigatorProvider.get(), resourceProvider.get(), errorMessagesProvider.get(), userConfigProvider.get());
  }

}

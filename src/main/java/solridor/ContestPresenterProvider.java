/*
 * A javax.inject Provider that builds a SolridorContestPresenter from a navigator and
 * FeatureFlags.
 */
package solridor;

import app.di.module.DorlalinModule;

import javax.inject.Provider;

import app.features.FeatureFlags;

import com.calmetix.ui.util.ActivityNavigator;

/**
 * Each get() builds a new SolridorContestPresenter. The module field takes no part in building
 * it.
 */
public final class ContestPresenterProvider implements Provider {

  public final DorlalinModule module;
  public final Provider<ActivityNavigator> navigatorProvider;
  public final Provider<FeatureFlags> userConfigProvider;

  public ContestPresenterProvider(DorlalinModule module,
      Provider<ActivityNavigator> navigatorProvider, Provider<FeatureFlags> userConfigProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.userConfigProvider = userConfigProvider;
  }

  /**
   * Both providers are queried on each call, so any sharing of navigator or flags between
   * presenters depends on how those providers scope them.
   */
  @Override public final Object get() {
    return new SolridorContestPresenter(
        navigatorProvider.get(),
        userConfigProvider.get());
  }

}

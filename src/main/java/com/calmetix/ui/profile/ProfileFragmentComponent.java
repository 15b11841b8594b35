/*
 * Wires the profile screen's dependencies. Providers that read from the app component feed one
 * cached ProfilePresenter factory, and two members injectors fill a ProfileFragment and a
 * ProfilePresenter. Both builder fields must be set before construction, because initialize copies
 * them at once. getPresenter hands back the same instance on every call. injectView and
 * injectPresenter cast their argument, so any other type throws ClassCastException.
 */
package com.calmetix.ui.profile;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.profile.pager.ProfileFragmentMembersInjector;
import app.profile.pager.ProfileViewModelFactory;
import app.profile.pager.ProfileViewModelMembersInjector;
import app.support2.AppUtils;

public final class ProfileFragmentComponent implements Component {
  /**
   * Each provider below is created once in initialize and shares the builder's AppComponent.
   */
  public UtilityProvider utilityProvider;

  public ConfigProvider configProvider;

  public SessionProvider sessionProvider;

  public RepositoryProvider repositoryProvider;

  public ClientProvider clientProvider;

  public javax.inject.Provider<ProfilePresenter> presenterProvider;

  public ProfileFragmentMembersInjector presenterActions;

  public ResourcesProvider resourcesProvider;

  public ApiProvider apiProvider;

  public ProfileViewModelMembersInjector injector;

  public ProfileFragmentComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilityProvider = new UtilityProvider(builder);
    this.configProvider = new ConfigProvider(builder);
    this.sessionProvider = new SessionProvider(builder);
    this.repositoryProvider = new RepositoryProvider(builder);
    this.clientProvider = new ClientProvider(builder);
    AppUtils createParams = builder.fragmentDependencies;
    // The five providers are given in the order of ProfilePresenter's constructor parameters.
    // DoubleCheck runs the factory only on the first get(), so later calls return that same
    // presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new ProfileViewModelFactory(createParams,
    utilityProvider, configProvider, sessionProvider, repositoryProvider, clientProvider));
    // Built on the memoized provider, not the raw factory.
    this.presenterActions = new ProfileFragmentMembersInjector(presenterProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.apiProvider = new ApiProvider(builder);
    // The presenter's members come from the Resources and AnalyticsTracker2 providers.
    this.injector = new ProfileViewModelMembersInjector(resourcesProvider, apiProvider);
  }

  @Override
  public void injectView(MvpView2 mvpView) {
    ProfileFragment target = (ProfileFragment) mvpView;
    presenterActions.injectMembers(target);
  }

  @Override
  public void injectPresenter(Presenter presenter) {
    ProfilePresenter target = (ProfilePresenter) presenter;
    injector.injectMembers(target);
  }

  @Override
  public ProfilePresenter getPresenter() {
    return (ProfilePresenter) presenterProvider.get();
  }

  public static final class Builder {
    public AppUtils fragmentDependencies;

    public AppComponent component;
  }
}

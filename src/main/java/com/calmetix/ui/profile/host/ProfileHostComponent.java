/*
 * Wires the profile host screen. The constructor turns the builder's parent component and module
 * into providers, then builds one injector for ProfileHostActivity and one for ProfilePresenter.
 * injectView and injectPresenter cast their argument and throw ClassCastException for any other
 * type.
 */
package com.calmetix.ui.profile.host;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.profile.ProfileHostActivityInjector;
import app.ui.profile.ProfilePresenter;
import app.ui.profile.ProfilePresenterFactory;
import app.ui.profile.ProfilePresenterInjector;
import module.ModuleProvider;
import dagger.internal.DoubleCheck;

public final class ProfileHostComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;

  public Provider<ProfilePresenter> presenterProvider;

  public HostHelperProvider helperProvider;

  public ProfileHostActivityInjector presenterFactory;

  public ResourcesProvider resourcesProvider;

  public ServiceProvider serviceProvider;

  public ProfilePresenterInjector viewInjector;

  public ProfileHostComponent(Builder builder) {
    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    ModuleProvider moduleProvider = builder.serviceModule;
    // DoubleCheck keeps the first presenter the factory creates, so getPresenter and the activity
    // injector share one ProfilePresenter for this component's lifetime.
    this.presenterProvider = DoubleCheck.provider(new ProfilePresenterFactory(moduleProvider));
    this.helperProvider = new HostHelperProvider(builder);
    // Must follow the three provider assignments above, or the injector would receive null fields.
    this.presenterFactory = new ProfileHostActivityInjector(toolbarDelegateProvider, presenterProvider, helperProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.serviceProvider = new ServiceProvider(builder);
    this.viewInjector = new ProfilePresenterInjector(resourcesProvider, serviceProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    ProfileHostActivity activity = (ProfileHostActivity) mvpView;
    presenterFactory.injectMembers(activity);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
    viewInjector.injectMembers(profilePresenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Set both fields before constructing the component, because each provider reads parentComponent
   * only once.
   */
  public static final class Builder {
    public AppComponent parentComponent;

    public ModuleProvider serviceModule;
  }
}

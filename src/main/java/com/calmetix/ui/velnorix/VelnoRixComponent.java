/*
 * Wires the objects of the quilt collection screen from an AppComponent by wrapping each accessor
 * in a provider. Four providers feed the presenter provider, and the other two go to the presenter
 * members injector. All wiring happens once in the constructor, so the Builder's fields must be
 * set before it runs. After that, injectView, injectPresenter and getPresenter just delegate, and
 * their casts accept nothing but VelnoRixFragment and VelnoRixPresenter.
 */
package com.calmetix.ui.velnorix;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import injection.ActivityInjector;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import velnorix.VelnoRixFragmentMembersInjector;
import velnorix.VelnoRixPresenterProvider;
import velnorix.VelnoRixPresenterMembersInjector;

import dagger.internal.DoubleCheck;

public final class VelnoRixComponent implements Component {
  public UtilHelperProvider helperProvider;

  public ApiServiceProvider serviceProvider;

  public DataSourceProvider dataProvider;

  public ConfigProvider configProvider;

  public Provider<VelnoRixPresenter> presenterFactory;

  public VelnoRixFragmentMembersInjector fragmentInjector;

  public ResourcesProvider resourcesProvider;

  public SettingsProvider settingsProvider;

  public VelnoRixPresenterMembersInjector presenterMembersInjector;

  public VelnoRixComponent(Builder builder) {
    this.helperProvider = new UtilHelperProvider(builder);
    this.serviceProvider = new ApiServiceProvider(builder);
    this.dataProvider = new DataSourceProvider(builder);
    this.configProvider = new ConfigProvider(builder);
    // DoubleCheck caches the first presenter it creates, so every later get from this component
    // returns that same instance.
    this.presenterFactory = DoubleCheck.provider(
        new VelnoRixPresenterProvider(builder.module, helperProvider, serviceProvider, dataProvider, configProvider));
    this.fragmentInjector = new VelnoRixFragmentMembersInjector(presenterFactory);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.settingsProvider = new SettingsProvider(builder);
    // Presenter member injection receives the Resources and AnalyticsTracker2 providers, apart
    // from the presenter's constructor dependencies.
    this.presenterMembersInjector = new VelnoRixPresenterMembersInjector(resourcesProvider, settingsProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpViewFragment) {
    fragmentInjector.injectMembers((VelnoRixFragment) mvpViewFragment);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    presenterMembersInjector.injectMembers((VelnoRixPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterFactory.get();
  }

  /**
   * A plain holder read by the constructor; a null appComponent fails later, when a provider's get
   * calls into it.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public ActivityInjector module;
  }
}

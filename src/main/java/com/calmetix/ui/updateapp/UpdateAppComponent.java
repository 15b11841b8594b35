/*
 * Wires the dependency graph for the update-app screen from an UpdateAppBuilder holding the app
 * component and an AppUtils module. The constructor creates providers over the app component, a
 * presenter provider that caches one UpdateAppPresenter, and two members injectors. injectView
 * fills an UpdateAppActivity, injectPresenter fills an UpdateAppPresenter, and getPresenter
 * returns the cached instance. The builder must be fully set first, because everything is read
 * during construction.
 */
package com.calmetix.ui.updateapp;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.support2.AppUtils;
import app.updateapp.inject.UpdateAppActivityMembersInjector;
import app.updateapp.inject.UpdateAppPresenter;
import app.updateapp.inject.UpdateAppPresenterFactory;
import app.updateapp.inject.UpdateAppPresenterMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class UpdateAppComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;

  public HelperProvider helperProvider;

  public Provider<UpdateAppPresenter> presenterProvider;

  public ApiServiceProvider apiServiceProvider;

  /**
   * Injects UpdateAppActivity members from the toolbar, presenter and event-repository providers;
   * injectView calls it.
   */
  public UpdateAppActivityMembersInjector presenter;

  public ResourcesProvider resourcesProvider;

  public PreferencesProvider preferencesProvider;

  /**
   * Injects UpdateAppPresenter members from the resources and comment-repository providers;
   * injectPresenter calls it.
   */
  public UpdateAppPresenterMembersInjector viewFactory;

  public UpdateAppComponent(UpdateAppComponent.UpdateAppBuilder builder) {

    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.helperProvider = new HelperProvider(builder);
    // DoubleCheck keeps the first presenter built, so repeated getPresenter calls return one
    // shared instance; helperProvider has to exist before this line because the factory takes it.
    this.presenterProvider = DoubleCheck.provider(new UpdateAppPresenterFactory(builder.module, helperProvider));
    this.apiServiceProvider = new ApiServiceProvider(builder);
    this.presenter =
        new UpdateAppActivityMembersInjector(
            toolbarDelegateProvider, presenterProvider, apiServiceProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.preferencesProvider = new PreferencesProvider(builder);
    this.viewFactory = new UpdateAppPresenterMembersInjector(resourcesProvider, preferencesProvider);
  }

  @Override
  public final void injectView(MvpView2 activity) {

    // A view of any other class fails here with a ClassCastException.
    presenter.injectMembers((UpdateAppActivity) activity);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {

    viewFactory.injectMembers((UpdateAppPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class UpdateAppBuilder {
    public AppComponent component;

    public AppUtils module;
  }
}

/*
 * Wires the dependency graph for the top-feed-items screen from a Builder holding the app
 * component and a module. The constructor creates one provider per needed app-component getter, a
 * cached presenter provider, and two members injectors. injectView fills a TopFeedItemsActivity,
 * injectPresenter fills a TopFeedItemsPresenter, and getPresenter returns the cached presenter.
 * Both builder fields must be set before construction, since the providers copy the component and
 * the factory takes the module then.
 */
package com.calmetix.ui.topfeeditems;

import modules.TopFeedItemsModule;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import topfeed.TopFeedItemsActivityMembersInjector;
import topfeed.TopFeedItemsPresenter;
import topfeed.TopFeedItemsPresenterFactory;
import topfeed.TopFeedItemsPresenterMembersInjector;

public final class TopFeedItemsComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;

  public DataSourceProvider dataSourceProvider;

  public Provider<TopFeedItemsPresenter> presenterProvider;

  public ApiServiceProvider apiServiceProvider;

  /**
   * Injects TopFeedItemsActivity members using the toolbar, presenter and event-repository
   * providers; injectView calls it.
   */
  public TopFeedItemsActivityMembersInjector presenter;

  public ResourcesProvider resourcesProvider;

  public PreferencesProvider preferencesProvider;

  /**
   * Injects TopFeedItemsPresenter members using the resources and comment-repository providers;
   * injectPresenter calls it.
   */
  public TopFeedItemsPresenterMembersInjector viewFactory;

  public TopFeedItemsComponent(TopFeedItemsComponent.Builder builder) {

    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.dataSourceProvider = new DataSourceProvider(builder);
    // DoubleCheck keeps the first presenter the factory builds, so every get() on this component
    // returns that same instance; dataSourceProvider is created first because the factory needs
    // it.
    this.presenterProvider = DoubleCheck.provider(new TopFeedItemsPresenterFactory(builder.module, dataSourceProvider));
    this.apiServiceProvider = new ApiServiceProvider(builder);
    this.presenter =
        new TopFeedItemsActivityMembersInjector(toolbarDelegateProvider, presenterProvider, apiServiceProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.preferencesProvider = new PreferencesProvider(builder);
    this.viewFactory = new TopFeedItemsPresenterMembersInjector(resourcesProvider, preferencesProvider);
  }

  @Override
  public final void injectView(MvpView2 activity) {

    // Any view that is not a TopFeedItemsActivity fails here with a ClassCastException.
    presenter.injectMembers((TopFeedItemsActivity) activity);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {

    viewFactory.injectMembers((TopFeedItemsPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    public AppComponent component;

    public TopFeedItemsModule module;
  }
}

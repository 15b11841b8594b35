/*
 * Wires the search preview screen: each provider reads one object from the builder's app
 * component, and these providers feed a presenter factory and two member injectors. The presenter
 * factory is wrapped in Dagger's DoubleCheck, so getPresenter and the activity injector share one
 * presenter per component instance. injectView hands the view to the activity injector and
 * injectPresenter hands the presenter to the other injector, and both cast their argument to the
 * concrete search preview type first.
 */
package com.calmetix.ui.searchpreview;

import app.di.factory.AppComponent;
import modules.ContextModule;
import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.searchpreview.SearchPreviewActivityInjector;
import app.searchpreview.SearchPreviewFragmentInjector;
import app.searchpreview.SearchPreviewPresenterFactory;

public final class SearchPreviewComponent implements Component {
  public SearchPreviewActivityInjector activityDelegate;

  public SearchPreviewFragmentInjector listDelegate;

  public javax.inject.Provider<SearchPreviewPresenter> presenterFactory;

  public ToolbarDelegateProvider toolbarDelegateProvider;

  public SearchPresenterProvider presenterProvider;

  public SearchRepositoryProvider repositoryProvider;

  public ResourcesProvider resourcesProvider;

  public SearchRequestProvider searchRequestProvider;

  public AnalyticsProvider analyticsProvider;

  public ConfigRepositoryProvider configProvider;

  public UserRepositoryProvider userProvider;

  public TrendingRepositoryProvider trendingProvider;

  public SearchContextProvider searchContextProvider;

  public SearchSettingsProvider searchSettingsProvider;

  public SessionManagerProvider sessionProvider;

  public SearchConfigProvider searchConfigProvider;

  /**
   * Builder.appDependency must be set before this runs, because every provider copies it here. The
   * providers are created before the factory and the injectors that take them; moving those lines
   * earlier would pass null fields.
   */
  public SearchPreviewComponent(Builder builder) {
    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.searchContextProvider = new SearchContextProvider(builder);
    this.searchRequestProvider = new SearchRequestProvider(builder);
    this.trendingProvider = new TrendingRepositoryProvider(builder);
    this.searchSettingsProvider = new SearchSettingsProvider(builder);
    this.userProvider = new UserRepositoryProvider(builder);
    this.sessionProvider = new SessionManagerProvider(builder);
    this.analyticsProvider = new AnalyticsProvider(builder);
    this.configProvider = new ConfigRepositoryProvider(builder);
    this.presenterProvider = new SearchPresenterProvider(builder);
    this.searchConfigProvider = new SearchConfigProvider(builder);
    // DoubleCheck keeps the first presenter the factory builds, so every later get returns that
    // same instance.
    this.presenterFactory = dagger.internal.DoubleCheck.provider(new SearchPreviewPresenterFactory(builder.contextModule, searchContextProvider, searchRequestProvider, trendingProvider, searchSettingsProvider, userProvider, sessionProvider, analyticsProvider, configProvider, presenterProvider, searchConfigProvider));
    this.activityDelegate = new SearchPreviewActivityInjector(toolbarDelegateProvider, presenterFactory, sessionProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.repositoryProvider = new SearchRepositoryProvider(builder);
    this.listDelegate = new SearchPreviewFragmentInjector(resourcesProvider, repositoryProvider);
  }

  @Override
  public final void injectView(app.mvp.MvpView2 view) {
    // Throws ClassCastException for any view that is not a SearchPreviewActivity.
    activityDelegate.injectMembers((SearchPreviewActivity) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    // Throws ClassCastException for any presenter that is not a SearchPreviewPresenter.
    listDelegate.injectMembers((SearchPreviewPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterFactory.get();
  }

  // Dependencies the component is built from.
  public static final class Builder {
    public ContextModule contextModule;

    public AppComponent appDependency;
  }
}

/*
 * Builds the main activity's object graph by hand. The constructor turns the shared Dependencies
 * into one provider per service. It combines eight of those providers with deps.appComponent into
 * a presenter provider, then builds the activity and presenter injectors from them. The three
 * Component methods only read fields that the constructor sets, so they need a fully constructed
 * instance.
 */
package com.calmetix.ui.main;

import app.di.factory.AppComponent;

import app.support2.AppUtils;

import dagger.internal.DoubleCheck;

import app.main.inject.MainActivityInjector;
import app.main.inject.MainPresenterProvider;
import app.main.inject.MainViewInjector;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import javax.inject.Provider;

public final class MainActivityComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;

  public SettingsProvider settingsProvider;

  public UtilProvider utilProvider;

  public ApiProvider apiProvider;

  public ConfigProvider configProvider;

  public AccountProvider accountProvider;

  public FeedProvider feedProvider;

  public NavigatorProvider navigatorProvider;

  public Provider<MainPresenter> mainPresenterProvider;

  public MainActivityInjector mainActivityInjector;

  public ResourcesProvider resourcesProvider;

  public WalletProvider walletProvider;

  public MainViewInjector mainViewInjector;

  public MainActivityComponent(Dependencies deps) {
    toolbarDelegateProvider = new ToolbarDelegateProvider(deps);
    settingsProvider = new SettingsProvider(deps);
    utilProvider = new UtilProvider(deps);
    apiProvider = new ApiProvider(deps);
    configProvider = new ConfigProvider(deps);
    accountProvider = new AccountProvider(deps);
    feedProvider = new FeedProvider(deps);
    navigatorProvider = new NavigatorProvider(deps);
    // DoubleCheck memoizes the presenter. getPresenter and the activity injector, which holds this
    // same provider, therefore hand out one shared MainPresenter instead of a new one per call.
    mainPresenterProvider = DoubleCheck.provider(
        new MainPresenterProvider(deps.appComponent, settingsProvider, utilProvider, apiProvider,
                                  configProvider, accountProvider, feedProvider, navigatorProvider));
    mainActivityInjector = new MainActivityInjector(toolbarDelegateProvider, mainPresenterProvider, apiProvider);
    resourcesProvider = new ResourcesProvider(deps);
    walletProvider = new WalletProvider(deps);
    mainViewInjector = new MainViewInjector(resourcesProvider, walletProvider);
  }

  @Override public final Presenter getPresenter() {
    return mainPresenterProvider.get();
  }

  @Override public final void injectView(MvpView2 activity) {
    // The cast throws ClassCastException for any view that is not a MainActivity; the presenter
    // injected into it comes from the memoized provider.
    mainActivityInjector.injectMembers((MainActivity) activity);
  }

  @Override public final void injectPresenter(Presenter presenter) {
    // Fills the presenter from the resources and wallet providers; a presenter that is not a
    // MainPresenter fails the cast.
    mainViewInjector.injectMembers((MainPresenter) presenter);
  }

  public static final class Dependencies {
    public AppComponent fragmentDependencies;

    /**
     * This AppUtils field, not fragmentDependencies, is what the presenter provider receives
     * directly.
     */
    public AppUtils appComponent;
  }
}

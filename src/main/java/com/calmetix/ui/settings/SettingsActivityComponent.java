/*
 * Builds the object graph for the settings screen from a filled builder. Each provider wraps one
 * app-component getter, and these feed three consumers: a cached SettingsPresenter factory, a
 * members injector for the activity (settingsHelper), and a members injector for the presenter
 * (dialogHelper). The screen asks this component for its presenter and for both injections through
 * the Component interface.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;
import injection.ActivityInjector;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.settings.SettingsActivityMembersInjector;
import app.settings.SettingsFragmentMembersInjector;
import app.settings.SettingsPresenter;
import app.settings.SettingsPresenterFactory;

/**
 * Wires the settings screen's providers, presenter and member injectors.
 */
public final class SettingsActivityComponent implements Component {
  public javax.inject.Provider<SettingsPresenter> presenterProvider;

  public SettingsActivityMembersInjector settingsHelper;
  public ToolbarDelegateProvider toolbarDelegateProvider;
  public NavigatorProvider navigatorProvider;
  public ContextProvider contextProvider;
  public ConfigProvider configProvider;
  public AnalyticsProvider analyticsProvider;
  public SettingsFragmentMembersInjector dialogHelper;
  public UserProvider userProvider;
  public ResourcesProvider resourcesProvider;
  public PreferenceProvider preferenceProvider;
  public AccountProvider accountProvider;

  public SettingsActivityComponent(SettingsActivityComponentBuilder builder) {
    // The providers are created before the factory and injectors that take them; any field read
    // before it is assigned would still be null.
    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.navigatorProvider = new NavigatorProvider(builder);
    this.contextProvider = new ContextProvider(builder);
    this.configProvider = new ConfigProvider(builder);
    this.analyticsProvider = new AnalyticsProvider(builder);
    this.userProvider = new UserProvider(builder);
    this.accountProvider = new AccountProvider(builder);
    // The factory is wrapped so all lookups through presenterProvider share how DoubleCheck.provider handles
    // instances.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            new SettingsPresenterFactory(
                    builder.activityModule,
                    navigatorProvider,
                    contextProvider,
                    configProvider,
                    analyticsProvider,
                    userProvider,
                    accountProvider));
    // Injects the activity with the toolbar delegate, the cached presenter provider and the config
    // provider.
    this.settingsHelper =
        new SettingsActivityMembersInjector(
            toolbarDelegateProvider, presenterProvider, configProvider);
    // Resources and preference providers feed only dialogHelper, so they are built after the
    // presenter wiring.
    this.resourcesProvider = new ResourcesProvider(builder);
    this.preferenceProvider = new PreferenceProvider(builder);
    this.dialogHelper =
        new SettingsFragmentMembersInjector(resourcesProvider, preferenceProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    // Only a SettingsActivity is accepted; any other MvpView2 throws ClassCastException.
    SettingsActivity activity = (SettingsActivity) mvpView;
    settingsHelper.injectMembers(activity);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    // Only a SettingsPresenter is accepted; any other Presenter throws ClassCastException.
    SettingsPresenter settingsPresenter = (SettingsPresenter) presenter;
    dialogHelper.injectMembers(settingsPresenter);
  }

  @Override
  public final Presenter getPresenter() {
    // Through DoubleCheck, the first call creates the presenter and later calls return that same
    // instance.
    return presenterProvider.get();
  }

  /**
   * Both fields must be set before the component is constructed, because the providers copy
   * appComponent and the factory takes activityModule at that point.
   */
  public static final class SettingsActivityComponentBuilder {
    public ActivityInjector activityModule;
    public AppComponent appComponent;
  }
}

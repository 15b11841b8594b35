/*
 * Builds the award-choice screen's dependency graph. AppComponent-backed providers feed one cached
 * ChoiceAwardPresenter made from the builder's module. An activity injector hands that presenter,
 * the toolbar delegate and ConferenceSettings to ChoiceAwardActivity, and a second injector gives
 * the presenter Resources and an AnalyticsTracker2.
 */
package com.calmetix.ui.choiceaward;

import calmetix.presenters.awards.ChoiceAwardActivityMembersInjector;
import calmetix.presenters.awards.ChoiceAwardPresenter;
import calmetix.presenters.awards.ChoiceAwardPresenterFactory;
import calmetix.presenters.awards.ChoiceAwardPresenterMembersInjector;

import app.di.factory.AppComponent;

import modules.ChoiceAwardModule;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class ChoiceAwardComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;

  public HeaderDependencyProvider headerProvider;

  public PresenterDependencyProvider presenterDependencyProvider;

  public javax.inject.Provider<ChoiceAwardPresenter> presenterFactory;

  public ChoiceAwardActivityMembersInjector presenterHandler;

  public ResourcesProvider resourcesProvider;

  public SettingsProvider settingsProvider;

  public ChoiceAwardPresenterMembersInjector presenterRouter;

  /**
   * builder.appComponent and builder.module must be set before this constructor runs: each
   * provider copies appComponent here, and the module goes to the factory.
   */
  public ChoiceAwardComponent(Builder builder) {
    // Providers are assigned before the factory and injectors that take them, since those receive
    // the fields' current values.
    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.headerProvider = new HeaderDependencyProvider(builder);
    this.presenterDependencyProvider = new PresenterDependencyProvider(builder);
    // Wrapped by DoubleCheck.provider; the activity injector and getPresenter both read presenters through
    // this wrapper.
    this.presenterFactory =
        dagger.internal.DoubleCheck.provider(
            new ChoiceAwardPresenterFactory(
                builder.module, headerProvider, presenterDependencyProvider));
    this.presenterHandler =
        new ChoiceAwardActivityMembersInjector(
            toolbarDelegateProvider, presenterFactory, headerProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.settingsProvider = new SettingsProvider(builder);
    this.presenterRouter = new ChoiceAwardPresenterMembersInjector(resourcesProvider, settingsProvider);
  }

  @Override
  public void injectView(MvpView2 view) {
    // The cast throws ClassCastException for a view that is not a ChoiceAwardActivity.
    ChoiceAwardActivity activity = (ChoiceAwardActivity) view;
    presenterHandler.injectMembers(activity);
  }

  @Override
  public void injectPresenter(Presenter presenter) {
    ChoiceAwardPresenter choiceAwardPresenter = (ChoiceAwardPresenter) presenter;
    presenterRouter.injectMembers(choiceAwardPresenter);
  }

  @Override
  public Presenter getPresenter() {
    // Returns the same presenter on every call for this component's lifetime.
    return presenterFactory.get();
  }

  public static final  class Builder {

    public ChoiceAwardModule module;

    public AppComponent appComponent;

  }
}

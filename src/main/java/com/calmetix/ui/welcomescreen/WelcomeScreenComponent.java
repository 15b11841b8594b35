/*
 * Hand-built injection graph for the welcome screen. A Builder carries the AppComponent and
 * ModuleProvider. initialize wraps the app component in small provider factories and feeds them to
 * a presenter provider and to two member injectors. BaseActivity-style callers obtain the
 * presenter through getPresenter, then call injectView and injectPresenter. Because the presenter
 * provider is wrapped in DoubleCheck, repeated getPresenter calls return the same WelcomePresenter
 * for the life of this component.
 */
package com.calmetix.ui.welcomescreen;

import app.di.factory.AppComponent;
import module.ModuleProvider;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.welcome.inject.WelcomePresenter;
import app.welcome.inject.WelcomePresenterInjector;
import app.welcome.inject.WelcomePresenterProvider;
import app.welcome.inject.WelcomeScreenActivityInjector;

public final class WelcomeScreenComponent implements Component {

  /**
   * Plain holder filled in by the caller. createComponent sets both fields before the constructor
   * runs.
   */
  public static final class Builder {

    public AppComponent appComponent;

    public ModuleProvider activityModule;
  }

  /**
   * Injects members.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void injectView(MvpView2 mvpView) {
    // Casts to WelcomeScreenActivity, so any other view type throws ClassCastException. The field
    // named presenter holds the activity's member injector.
    presenter.injectMembers((WelcomeScreenActivity) mvpView);
  }

  /**
   * Injects members.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void injectPresenter(Presenter presenter) {
    // Casts to WelcomePresenter. viewComponent injects resources and the analytics tracker into
    // the presenter.
    this.viewComponent.injectMembers((WelcomePresenter) presenter);
  }

  /**
   * Returns the presenter.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Presenter getPresenter() {
    return (WelcomePresenter) this.presenterFactory.get();
  }

  public WelcomeScreenComponent(WelcomeScreenComponent.Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WelcomeScreenComponent.Builder builder) {
    this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);
    this.conferenceSettingsFactory = new ConferenceSettingsFactory(builder);
    this.authAnalyticsFactory = new AuthAnalyticsFactory(builder);
    this.activityNavigatorFactory = new ActivityNavigatorFactory(builder);
    // DoubleCheck.provider memoises the first get() in a thread-safe way, which makes the
    // presenter a single instance per component.
    this.presenterFactory = dagger.internal.DoubleCheck.provider(new WelcomePresenterProvider(builder.activityModule, conferenceSettingsFactory, authAnalyticsFactory, activityNavigatorFactory));
    this.presenter = new WelcomeScreenActivityInjector(toolbarDelegateFactory, presenterFactory, conferenceSettingsFactory);
    this.resourcesFactory = new ResourcesFactory(builder);
    this.analyticsTrackerFactory = new AnalyticsTrackerFactory(builder);
    this.viewComponent = new WelcomePresenterInjector(resourcesFactory, analyticsTrackerFactory);
  }

  public ToolbarDelegateFactory toolbarDelegateFactory;

  public ConferenceSettingsFactory conferenceSettingsFactory;

  public AuthAnalyticsFactory authAnalyticsFactory;

  public ActivityNavigatorFactory activityNavigatorFactory;

  public javax.inject.Provider<WelcomePresenter> presenterFactory;

  public WelcomeScreenActivityInjector presenter;

  public ResourcesFactory resourcesFactory;

  public AnalyticsTrackerFactory analyticsTrackerFactory;

  public WelcomePresenterInjector viewComponent;
}

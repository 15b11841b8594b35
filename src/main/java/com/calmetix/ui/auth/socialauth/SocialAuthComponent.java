/*
 * Object graph for the social-auth screen, built once from a Builder that carries the app
 * component and an ApiModule. initialize creates one provider per app-level dependency and
 * combines eight of them with the module into a single presenter provider. It then feeds the
 * presenter provider and three other providers to the view injector, and two more to the presenter
 * injector. Every provider reads builder.appComponent when it is constructed, so that field must
 * be set before the constructor runs.
 */
package com.calmetix.ui.auth.socialauth;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.di.factory.AppComponent;
import javax.inject.Provider;
import modules.ApiModule;
import social.SocialAuthPresenter;
import social.SocialAuthPresenterFactory;
import social.SocialAuthPresenterInjector;
import social.SocialAuthViewInjector;
import dagger.internal.DoubleCheck;

public final class SocialAuthComponent implements Component {
  public ToolbarDelegateProvider toolbarDelegateProvider;
  public UtilProvider utilProvider;
  public AuthRepositoryProvider authRepositoryProvider;
  public AnalyticsProvider analyticsProvider;
  public CallbackProvider callbackProvider;
  public NavigatorProvider navigatorProvider;
  public SessionProvider sessionProvider;
  public ClientProvider clientProvider;
  public PreferencesProvider preferencesProvider;
  public Provider<SocialAuthPresenter> presenterProvider;
  public AuthFactoryProvider authFactoryProvider;
  public SocialAuthViewInjector presenter;
  public ResourcesProvider resourcesProvider;
  public ConfigurationProvider configurationProvider;
  public SocialAuthPresenterInjector viewPresenter;

  public SocialAuthComponent(SocialAuthComponent.Builder builder) {
    initialize(builder);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SocialAuthComponent.Builder builder) {
    // Order matters only for the three injector and factory lines, each of which needs its input
    // providers built first.
    this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    this.utilProvider = new UtilProvider(builder);
    this.authRepositoryProvider = new AuthRepositoryProvider(builder);
    this.analyticsProvider = new AnalyticsProvider(builder);
    this.callbackProvider = new CallbackProvider(builder);
    this.navigatorProvider = new NavigatorProvider(builder);
    this.sessionProvider = new SessionProvider(builder);
    this.clientProvider = new ClientProvider(builder);
    this.preferencesProvider = new PreferencesProvider(builder);
    // DoubleCheck builds the presenter on the first get() and returns that same instance
    // afterwards, so getPresenter and the view injector share one presenter per component.
    this.presenterProvider = DoubleCheck.provider(new SocialAuthPresenterFactory(builder.module, utilProvider, authRepositoryProvider, analyticsProvider, callbackProvider, navigatorProvider, sessionProvider, clientProvider, preferencesProvider));
    this.authFactoryProvider = new AuthFactoryProvider(builder);
    this.presenter = new SocialAuthViewInjector(toolbarDelegateProvider, presenterProvider, navigatorProvider, authFactoryProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.configurationProvider = new ConfigurationProvider(builder);
    this.viewPresenter = new SocialAuthPresenterInjector(resourcesProvider, configurationProvider);
  }

  @Override
  public final void injectView(MvpView2 view) {
    // The cast means any view other than a SocialAuthActivity throws ClassCastException.
    presenter.inject((SocialAuthActivity) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    viewPresenter.inject((SocialAuthPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    // Repeated calls return the one presenter held by the DoubleCheck wrapper, not a new one.
    return presenterProvider.get();
  }

  /**
   * Nothing here checks its fields. A null appComponent surfaces as a NullPointerException on the
   * first get() of any app-level provider.
   */
  public static final class Builder {
    public ApiModule module;

    public AppComponent appComponent;
  }
}

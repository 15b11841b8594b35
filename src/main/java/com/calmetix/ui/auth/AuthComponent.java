/*
 * Dependency graph for the auth screen. The constructor wraps each app-component getter in a
 * provider and builds a presenter provider that creates one presenter and caches it. It also
 * builds one members injector for the activity and one for the presenter. injectView and
 * injectPresenter cast their argument and run the matching injector, and getPresenter returns the
 * cached presenter.
 */
package com.calmetix.ui.auth;

import app.auth.AuthActivityMembersInjector;
import app.auth.AuthPresenter;
import app.auth.AuthPresenterFactory;
import app.auth.AuthPresenterMembersInjector;

import app.di.factory.AppComponent;

import injection.ActivityInjector;

import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;

public final class AuthComponent implements Component {
  public javax.inject.Provider<AuthPresenter> presenterProvider;
  public AuthActivityMembersInjector viewComponent;
  public ToolbarDelegateFactory toolbarDelegateFactory;
  public AuthDependencyFactoryB authDependencyFactoryB;
  public AuthDependencyFactoryF authDependencyFactoryF;
  public NavigatorFactory navigatorFactory;
  public AuthDependencyFactoryD authDependencyFactoryD;
  public AuthDependencyFactoryE authDependencyFactoryE;
  public AuthDependencyFactoryG authDependencyFactoryG;
  public ResourcesFactory resourcesFactory;
  public AuthDependencyFactoryI authDependencyFactoryI;
  public AuthPresenterMembersInjector presenterMembersInjector;

  public AuthComponent(Builder builder) {
    this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);
    this.authDependencyFactoryB = new AuthDependencyFactoryB(builder);
    this.navigatorFactory = new NavigatorFactory(builder);
    this.authDependencyFactoryD = new AuthDependencyFactoryD(builder);
    this.authDependencyFactoryE = new AuthDependencyFactoryE(builder);
    this.authDependencyFactoryF = new AuthDependencyFactoryF(builder);
    this.authDependencyFactoryG = new AuthDependencyFactoryG(builder);
    // DoubleCheck keeps the first presenter created, so every get() on this component returns that
    // same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            new AuthPresenterFactory(builder.module, authDependencyFactoryB, navigatorFactory,
                authDependencyFactoryD, authDependencyFactoryE, authDependencyFactoryF,
                authDependencyFactoryG));
    // The activity injector shares presenterProvider, so the injected presenter is the one
    // getPresenter returns.
    this.viewComponent =
        new AuthActivityMembersInjector(
            toolbarDelegateFactory, presenterProvider, authDependencyFactoryF);
    this.resourcesFactory = new ResourcesFactory(builder);
    this.authDependencyFactoryI = new AuthDependencyFactoryI(builder);
    // The resources and comment repository providers feed only the presenter injector.
    this.presenterMembersInjector =
        new AuthPresenterMembersInjector(resourcesFactory, authDependencyFactoryI);
  }

  @Override
  public final void injectView(app.mvp.MvpView2 view) {
    // Any view that is not an AuthActivity throws ClassCastException.
    viewComponent.injectMembers((AuthActivity) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    presenterMembersInjector.injectMembers((AuthPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Set both fields before constructing the component. The providers copy appComponent in their
   * constructors, so later changes have no effect.
   */
  public static final class Builder {
    public AppComponent appComponent;
    public ActivityInjector module;
  }
}

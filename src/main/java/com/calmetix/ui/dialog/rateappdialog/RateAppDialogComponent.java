/*
 * Wires the rate-app dialog's dependencies from the builder. Four providers read from the
 * builder's app component. A presenter provider is built from the builder's AppUtils plus two of
 * those providers, and two members injectors are built on the rest. The fragment's injector is
 * built on the presenter provider. The presenter's injector takes resources and the comment
 * repository. getPresenter returns from that same provider.
 */
package com.calmetix.ui.dialog.rateappdialog;

import dagger.internal.DoubleCheck;

import app.di.factory.AppComponent;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import javax.inject.Provider;

import rateapp.RateAppDialogMembersInjector;
import rateapp.RateAppPresenter;
import rateapp.RateAppPresenterFactory;
import rateapp.RateAppPresenterMembersInjector;

import app.support2.AppUtils;

public final class RateAppDialogComponent implements Component {

  public Provider<RateAppPresenter> presenterProvider;
  public RateAppDialogMembersInjector presenterFactory;
  public RateAppPresenterMembersInjector inputModule;

  public UiUtilProvider utilProvider;
  public AppServiceProvider appServiceProvider;
  public ResourcesProvider resourcesProvider;
  public SessionProvider sessionProvider;

  public RateAppDialogComponent(Builder builder) {
    this.utilProvider = new UiUtilProvider(builder);
    this.appServiceProvider = new AppServiceProvider(builder);
    // DoubleCheck caches the first presenter built, so the fragment's injected presenter and
    // getPresenter share one instance.
    this.presenterProvider = DoubleCheck.provider(new RateAppPresenterFactory(builder.dialogModule, utilProvider, appServiceProvider));
    this.presenterFactory = new RateAppDialogMembersInjector(presenterProvider);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.sessionProvider = new SessionProvider(builder);
    this.inputModule = new RateAppPresenterMembersInjector(resourcesProvider, sessionProvider);
  }

  @Override
  public final void injectView(MvpView2 fragment) {
    // Throws ClassCastException for a view that is not a RateAppDialogFragment.
    presenterFactory.injectMembers((RateAppDialogFragment) fragment);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    inputModule.injectMembers((RateAppPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    public AppComponent appComponent;
    public AppUtils dialogModule;
  }
}

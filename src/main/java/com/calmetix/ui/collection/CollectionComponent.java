/*
 * Wires the collection screen's dependencies. The constructor builds one provider per
 * parent-component service from the Builder, then feeds those providers into the presenter factory
 * and the two member injectors. The Component interface exposes injection and presenter lookup.
 * Builder fields must be set before construction, because each provider stores parentComponent and
 * the presenter factory takes appModule at that moment. injectView expects a CollectionActivity
 * and injectPresenter expects a CollectionPresenter; any other type fails the cast with
 * ClassCastException.
 */
package com.calmetix.ui.collection;

import app.di.factory.AppComponent;
import injection.ActivityInjector;
import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.collection.ui.CollectionActivityInjector;
import app.collection.ui.CollectionPresenterFactory;
import app.collection.ui.CollectionPresenterInjector;

public final class CollectionComponent implements Component {

  public CollectionToolbarProvider toolbarDelegateProvider;
  public CollectionRepositoryProvider repositoryProvider;
  public CollectionTrackerProvider trackerProvider;
  public CollectionMessengerProvider messengerProvider;
  public CollectionAnalyticsProvider analyticsProvider;
  public javax.inject.Provider<CollectionPresenter> presenterProvider;
  public CollectionEventProvider eventProvider;
  public CollectionActivityInjector navigationHelper;
  public CollectionResourcesProvider resourcesProvider;
  public CollectionRouterProvider routerProvider;
  public CollectionPresenterInjector presenterFactory;

  public CollectionComponent(Builder builder) {
    this.toolbarDelegateProvider = new CollectionToolbarProvider(builder);
    this.repositoryProvider = new CollectionRepositoryProvider(builder);
    this.trackerProvider = new CollectionTrackerProvider(builder);
    this.messengerProvider = new CollectionMessengerProvider(builder);
    this.analyticsProvider = new CollectionAnalyticsProvider(builder);
    // Wrapped by dagger.internal.DoubleCheck.provider(), and the same provider is handed to the activity injector, so
    // getPresenter() and the activity should share one presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(
        new CollectionPresenterFactory(
            builder.appModule,
            repositoryProvider,
            trackerProvider,
            messengerProvider,
            analyticsProvider));
    this.eventProvider = new CollectionEventProvider(builder);
    this.navigationHelper =
        new CollectionActivityInjector(
            toolbarDelegateProvider, presenterProvider, eventProvider);
    this.resourcesProvider = new CollectionResourcesProvider(builder);
    this.routerProvider = new CollectionRouterProvider(builder);
    // Although the field is named presenterFactory, it is used only through injectMembers on an
    // existing presenter, filling it from the resources and router providers.
    this.presenterFactory = new CollectionPresenterInjector(resourcesProvider, routerProvider);
  }

  @Override public void injectView(app.mvp.MvpView2 activity) {
    // The cast ties this component to CollectionActivity; the injector then pulls the toolbar
    // delegate, the shared presenter and the event settings.
    navigationHelper.injectMembers((CollectionActivity) activity);
  }

  @Override public void injectPresenter(Presenter presenter) {
    presenterFactory.injectMembers((CollectionPresenter) presenter);
  }

  @Override public Presenter getPresenter() {
    return (CollectionPresenter) presenterProvider.get();
  }

  /**
   * A plain holder with no checks. A null parentComponent is not caught here; it surfaces as a
   * NullPointerException on the first provider get() call.
   */
  public static final class Builder {

    public ActivityInjector appModule;
    public AppComponent parentComponent;
  }
}

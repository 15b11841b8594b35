/*
 * Assembles the dependency graph for the conference detail screen from a parent app component and
 * a screen module. The constructor builds each provider from the builder and hands them to one
 * cached presenter provider and two member injectors: one for the detail activity and one for the
 * presenter. The hosting base class can then call injectView, injectPresenter and getPresenter in
 * any order, because every call reads fields that are set once in the constructor.
 */
package com.calmetix.ui.conferencedetail;

import common.ScreenModule;

import app.ui.conferencedetail.ConferenceDetailActivityInjector;
import app.ui.conferencedetail.ConferenceDetailPresenter;
import app.ui.conferencedetail.ConferenceDetailPresenterFactory;
import app.ui.conferencedetail.ConferenceDetailPresenterInjector;

import app.di.factory.AppComponent;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class ConferenceDetailComponent implements Component {

    /**
     * Both fields must be set before the component is built, because each provider reads them
     * while the component is being constructed.
     */
    public static final class Builder {
        public AppComponent parentComponent;

        public ScreenModule detailComponent;
    }

    public ConferenceToolbarProvider detailViewModule;
    public ConferenceServiceProvider repositoryProvider;
    public ConferenceTrackerProvider resourcesProvider;
    public ConferenceMessengerProvider settingsProvider;
    public ConferenceResourcesProvider dataModule;
    public ConferenceRouterProvider navigationModule;
    public javax.inject.Provider<ConferenceDetailPresenter> presenterProvider;
    public ConferenceDetailActivityInjector detailPresenterModule;
    public ConferenceEventProvider presenterFactory;
    public ConferenceDetailPresenterInjector viewDelegate;

    /**
     * The order of these steps matters, because later factories receive fields assigned above
     * them, and any field used before it is assigned would still be null.
     */
    public ConferenceDetailComponent(Builder builder) {
        this.detailViewModule = new ConferenceToolbarProvider(builder);

        this.repositoryProvider = new ConferenceServiceProvider(builder);

        this.resourcesProvider = new ConferenceTrackerProvider(builder);

        this.settingsProvider = new ConferenceMessengerProvider(builder);

        // DoubleCheck memoizes the factory, so the first get() creates the presenter and every
        // later call on this component returns that same instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(
                new ConferenceDetailPresenterFactory(
                        builder.detailComponent, repositoryProvider, resourcesProvider, settingsProvider));

        this.presenterFactory = new ConferenceEventProvider(builder);

        // This injector needs presenterProvider, so it is built after it and receives the same
        // cached presenter that getPresenter returns.
        this.detailPresenterModule =
                new ConferenceDetailActivityInjector(detailViewModule, presenterProvider, presenterFactory);

        this.dataModule = new ConferenceResourcesProvider(builder);

        this.navigationModule = new ConferenceRouterProvider(builder);

        this.viewDelegate = new ConferenceDetailPresenterInjector(dataModule, navigationModule);
    }

    @Override
    public final void injectView(MvpView2 to) {
        // Passing a view that is not a ConferenceDetailActivity throws ClassCastException.
        detailPresenterModule.injectMembers((ConferenceDetailActivity) to);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        viewDelegate.injectMembers((ConferenceDetailPresenter) presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }
}

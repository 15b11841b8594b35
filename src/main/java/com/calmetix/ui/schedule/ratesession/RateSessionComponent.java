/*
 * Wires the rate-session dependencies from the app-wide component and the module held in the
 * Builder. The constructor creates thin providers over the app component, builds one cached
 * presenter from the module and two of them, and passes providers to the injectors for the
 * activity and the presenter. injectView, getPresenter and injectPresenter expose that graph
 * through the Component interface.
 */
package com.calmetix.ui.schedule.ratesession;

import dagger.internal.DoubleCheck;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import rating.RateSessionActivityInjector;
import rating.RateSessionPresenter;
import rating.RateSessionPresenterFactory;
import rating.RateSessionPresenterInjector;

import app.support2.AppUtils;

public final class RateSessionComponent implements Component {
    public ToolbarDelegateProvider toolbarDelegateProvider;

    public EventProvider eventProvider;

    public DataSourceProvider dataSourceProvider;

    public Provider<RateSessionPresenter> presenterProvider;

    public RepositoryProvider repositoryProvider;

    public RateSessionActivityInjector sessionHelper;

    public ResourcesProvider resourcesProvider;

    public SettingsProvider settingsProvider;

    public RateSessionPresenterInjector viewModel;

    public RateSessionComponent(Builder builder) {
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        this.eventProvider = new EventProvider(builder);
        this.dataSourceProvider = new DataSourceProvider(builder);
        // DoubleCheck caches the first presenter built, so every getPresenter call on this
        // component returns the same instance.
        this.presenterProvider = DoubleCheck.provider(
                new RateSessionPresenterFactory(
                        builder.module,
                        eventProvider,
                        dataSourceProvider));
        this.repositoryProvider = new RepositoryProvider(builder);
        this.sessionHelper = new RateSessionActivityInjector(toolbarDelegateProvider, presenterProvider, repositoryProvider);
        this.resourcesProvider = new ResourcesProvider(builder);
        this.settingsProvider = new SettingsProvider(builder);
        this.viewModel = new RateSessionPresenterInjector(resourcesProvider, settingsProvider);
    }

    @Override
    public final void injectView(MvpView2 activity) {
        // The cast makes any view other than RateSessionActivity throw ClassCastException.
        sessionHelper.injectActivity((RateSessionActivity) activity);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        viewModel.injectPresenter((RateSessionPresenter) presenter);
    }

    public static final class Builder {
        /**
         * Both fields must be set before the component is constructed, because the providers copy
         * appComponent and the factory takes module then.
         */
        public AppUtils module;

        public AppComponent appComponent;
    }
}

/*
 * Builds the conferences screen's graph from the parent app component and a FragmentInjector
 * module. The constructor creates four providers that read from the parent component, a memoized
 * presenter provider, an injector for the activity and an injector for the presenter. The base
 * class then calls injectView, injectPresenter and getPresenter with the activity and presenter.
 */
package com.calmetix.ui.conferences;

import app.conferences2.ConferencesPresenterInjector;
import app.conferences2.ConferencesPresenter;
import app.conferences2.ConferencesActivityInjector;
import app.conferences2.ConferencesFactory;

import app.di.factory.AppComponent;

import app.injection.FragmentInjector;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class ConferencesComponent implements Component {

    /**
     * parentComponent must be set before construction, because every provider below stores it from
     * the builder.
     */
    public static final class Builder {
        public AppComponent parentComponent;

        public FragmentInjector module;
    }

    public ResourcesFactory resourcesFactory;
    public RepositoryFactory repositoryFactory;
    public SettingsFactory settingsFactory;
    public ToolbarDelegateFactory toolbarDelegateFactory;
    public ConferencesActivityInjector presenterFactory;
    public ConferencesPresenterInjector navigationModule;
    public javax.inject.Provider<ConferencesPresenter> presenterProvider;

    /**
     * The activity injector is built after the presenter and repository providers it receives, so
     * it is never handed a null provider.
     */
    public ConferencesComponent(Builder builder) {
        this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);
        // The presenter is created only from builder.module and is cached by DoubleCheck, so the
        // activity and getPresenter share one instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new ConferencesFactory(builder.module));
        this.repositoryFactory = new RepositoryFactory(builder);
        this.presenterFactory =
                new ConferencesActivityInjector(toolbarDelegateFactory, presenterProvider, repositoryFactory);

        this.resourcesFactory = new ResourcesFactory(builder);
        this.settingsFactory = new SettingsFactory(builder);
        this.navigationModule = new ConferencesPresenterInjector(resourcesFactory, settingsFactory);
    }

    @Override
    public final void injectView(MvpView2 to) {
        // Passing a view that is not a ConferencesActivity throws ClassCastException.
        presenterFactory.injectMembers((ConferencesActivity) to);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        navigationModule.injectMembers((ConferencesPresenter) presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

}

/*
 * Dagger-style component for the hash tag screen. The constructor creates four providers, each
 * pulling one object from the AppComponent, and wraps the presenter factory in DoubleCheck. It
 * then builds two member injectors from those providers. injectView and injectPresenter cast their
 * argument and pass it to the matching injector, so any other view or presenter type throws
 * ClassCastException.
 */
package com.calmetix.ui.hashtag;

import injection.ActivityInjector;

import app.di.factory.AppComponent;
import app.hashtag.HashTagActivityInjector;
import app.hashtag.HashTagPresenter;
import app.hashtag.HashTagPresenterFactory;
import app.hashtag.HomeFragmentInjector;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Dagger component for {@link HashTagPresenter} and {@link HashTagActivity}.
 */
public final class HashTagComponent implements Component {
    public HashTagActivityInjector memberInjector;
    public Provider<HashTagPresenter> presenterProvider;
    public ToolbarDelegateProvider toolbarDelegateProvider;
    public RepositoryProvider repositoryProvider;
    public ResourcesProvider resourcesProvider;
    public SettingsProvider settingsProvider;
    public HomeFragmentInjector fragmentInjector;

    @Override
    public final void injectView(MvpView2 target) {
        HashTagActivity injectionTarget = (HashTagActivity) target;
        memberInjector.injectMembers(injectionTarget);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override
    public final void injectPresenter(Presenter target) {
        HashTagPresenter injectionTarget = (HashTagPresenter) target;
        fragmentInjector.injectMembers(injectionTarget);
    }

    public HashTagComponent(Builder builder) {
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        Provider<HashTagPresenter> presenterProvider =
                new HashTagPresenterFactory(builder.module);
        // DoubleCheck creates the presenter on the first get and returns that same instance on
        // every later call, from any thread.
        this.presenterProvider = DoubleCheck.provider(presenterProvider);
        this.repositoryProvider = new RepositoryProvider(builder);
        // The injector receives the wrapped provider, so the activity gets the same cached
        // presenter that getPresenter returns.
        this.memberInjector = new HashTagActivityInjector(toolbarDelegateProvider, this.presenterProvider, repositoryProvider);
        this.resourcesProvider = new ResourcesProvider(builder);
        this.settingsProvider = new SettingsProvider(builder);
        // The HomeFragmentInjector used by injectPresenter is built from the Resources provider
        // and the AnalyticsTracker2 provider.
        this.fragmentInjector = new HomeFragmentInjector(resourcesProvider, settingsProvider);
    }

    /**
     * Set both fields before passing the builder to the component constructor. The providers copy
     * appComponent there, and the presenter factory receives module.
     */
    public static final class Builder {
        public ActivityInjector module;
        public AppComponent appComponent;

    }
}

/*
 * Wires the delete-post-reason screen: providers pull shared objects from the parent AppComponent,
 * a factory builds the presenter, and member injectors fill the fragment and the presenter. The
 * fragment builds one of these in createComponent, and the MVP base then calls getPresenter,
 * injectView and injectPresenter. The presenter sits behind DoubleCheck, so every call within one
 * component yields the same instance.
 */
package com.calmetix.ui.dialog.deletepostreason;

import app.deletepost.DeletePostReasonDialogFragmentInjector;
import app.deletepost.DeletePostReasonPresenter;
import app.deletepost.DeletePostReasonPresenterFactory;
import app.deletepost.DeletePostReasonPresenterMembersInjector;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import modules.DeletePostReasonModule;

import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;

import dagger.internal.DoubleCheck;

public final class DeletePostReasonComponent implements Component {
    public Provider<DeletePostReasonPresenter> presenterProvider;
    public DeletePostReasonDialogFragmentInjector fragmentInjector;
    public FeedRepositoryProvider feedRepositoryProvider;
    public ConfigProvider configProvider;
    public SettingsProvider settingsProvider;
    public ResourcesProvider resourcesProvider;
    public CacheProvider cacheProvider;
    public DeletePostReasonPresenterMembersInjector presenterInjector;

    /**
     * builder.parentComponent must be set before this runs, since each provider copies it. The
     * three presenter providers are made first because the factory takes them, and the fragment
     * injector needs presenterProvider.
     */
    public DeletePostReasonComponent(Builder builder) {
        this.feedRepositoryProvider = new FeedRepositoryProvider(builder);
        this.cacheProvider = new CacheProvider(builder);
        this.configProvider = new ConfigProvider(builder);
        this.presenterProvider = DoubleCheck.provider(new DeletePostReasonPresenterFactory(builder.module, feedRepositoryProvider, cacheProvider, configProvider));
        this.fragmentInjector = new DeletePostReasonDialogFragmentInjector(presenterProvider);
        this.resourcesProvider = new ResourcesProvider(builder);
        this.settingsProvider = new SettingsProvider(builder);
        this.presenterInjector = new DeletePostReasonPresenterMembersInjector(resourcesProvider, settingsProvider);
    }


    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override
    public final void injectView(app.mvp.MvpView2 fragment) {
        // Throws ClassCastException if given any view other than DeletePostReasonDialogFragment.
        fragmentInjector.injectMembers((DeletePostReasonDialogFragment) fragment);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        presenterInjector.injectMembers((DeletePostReasonPresenter) presenter);
    }

    public static final class Builder {
        public DeletePostReasonModule module;
        public AppComponent parentComponent;
    }
}

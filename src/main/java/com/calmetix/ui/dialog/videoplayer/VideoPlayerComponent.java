/*
 * Builds the object graph for the video player screen from a Builder holding the AppComponent and
 * an AppUtils module. The constructor creates the four AppComponent-backed providers and a cached
 * presenter provider, then two member injectors. The activity's injector is fed the toolbar
 * delegate, presenter and service providers; the presenter's injector is fed the resources and
 * config providers. injectView, injectPresenter and getPresenter apply these injectors and hand
 * out the single presenter.
 */
package com.calmetix.ui.dialog.videoplayer;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.support2.AppUtils;

import javax.inject.Provider;

import player.VideoPlayerActivityInjector;
import player.VideoPlayerPresenter;
import player.VideoPlayerPresenterFactory;
import player.VideoPlayerPresenterInjector;

import dagger.internal.DoubleCheck;

public final class VideoPlayerComponent
    implements Component
{
    public ServiceProvider industryTrackInjectorProvider;

    public ResourcesProvider resourcesProvider;

    public ConfigProvider configProvider;

    public ToolbarDelegateProvider toolbarDelegateProvider;

    public VideoPlayerActivityInjector presenterCreator;

    public Provider<VideoPlayerPresenter> presenterProvider;

    public VideoPlayerPresenterInjector injector;

    public VideoPlayerComponent(final Builder builder)
    {
        toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        VideoPlayerPresenterFactory presenterFactory = new VideoPlayerPresenterFactory(builder.presenterModule);
        // DoubleCheck builds the presenter on the first get and returns that same instance
        // afterwards, so the activity injector and getPresenter share one presenter.
        Provider presenterProvider = this.presenterProvider = DoubleCheck.provider(presenterFactory);
        industryTrackInjectorProvider = new ServiceProvider(builder);
        VideoPlayerActivityInjector activityInjector = new VideoPlayerActivityInjector(toolbarDelegateProvider, presenterProvider, industryTrackInjectorProvider);
        presenterCreator = activityInjector;
        resourcesProvider = new ResourcesProvider(builder);
        configProvider = new ConfigProvider(builder);
        VideoPlayerPresenterInjector presenterInjector = new VideoPlayerPresenterInjector(resourcesProvider, configProvider);
        injector = presenterInjector;
    }

    @Override
    public final void injectView(final MvpView2 mvpView)
    {
        // Any view other than a VideoPlayerActivity fails here with a ClassCastException.
        VideoPlayerActivity activity = (VideoPlayerActivity) mvpView;
        presenterCreator.injectMembers(activity);
    }

    @Override
    public final void injectPresenter(final Presenter presenter)
    {
        VideoPlayerPresenter clientCreator = (VideoPlayerPresenter) presenter;
        injector.injectMembers(clientCreator);
    }

    @Override
    public final Presenter getPresenter( )
    {
        return presenterProvider.get();
    }

    // Holds the dependencies the component is built from.
    public static final class Builder
    {
        public AppUtils presenterModule;

        /**
         * Must be set before the component is constructed; each provider copies it once.
         */
        public AppComponent appComponent;
    }
}

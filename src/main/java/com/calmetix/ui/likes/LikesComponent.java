package com.calmetix.ui.likes;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.wiring.LikesModule;
import calmetix.presenters.likes.FeedLikesPresenter;
import calmetix.presenters.likes.FeedLikesPresenterFactory;
import calmetix.presenters.likes.FeedLikesPresenterMembersInjector;
import calmetix.presenters.likes.LikesActivityMembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Component of the likes screen: one FeedLikesPresenter shared by the activity and getPresenter.
 */
public final class LikesComponent implements Component {
  public LikesActivityMembersInjector activityInjector;
  public LikesToolbarProvider toolbarProvider;
  public LikesSettingsProvider settingsProvider;
  public LikesResourcesProvider resourcesProvider;
  public LikesAnalyticsProvider analyticsProvider;
  public FeedLikesPresenterMembersInjector presenterInjector;
  public Provider<FeedLikesPresenter> presenterProvider;

  public LikesComponent(final LikesComponentBuilder builder) {
    toolbarProvider = new LikesToolbarProvider(builder);
    // DoubleCheck caches one presenter, shared by the activity injector and getPresenter.
    presenterProvider = DoubleCheck.provider(new FeedLikesPresenterFactory(builder.likesModule));
    settingsProvider = new LikesSettingsProvider(builder);
    // The injector takes its providers in toolbar, presenter, settings order.
    activityInjector = new LikesActivityMembersInjector(toolbarProvider, presenterProvider, settingsProvider);

    resourcesProvider = new LikesResourcesProvider(builder);
    analyticsProvider = new LikesAnalyticsProvider(builder);
    presenterInjector = new FeedLikesPresenterMembersInjector(resourcesProvider, analyticsProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    // Throws ClassCastException for any view other than LikesActivity.
    activityInjector.injectMembers((LikesActivity) mvpView);
  }

  @Override
  public final void injectPresenter(Presenter mvpPresenter) {
    presenterInjector.injectMembers((FeedLikesPresenter) mvpPresenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Builder for LikesComponent
   */
  public static final class LikesComponentBuilder {
    public AppComponent appComponent;
    public LikesModule likesModule;
  }
}

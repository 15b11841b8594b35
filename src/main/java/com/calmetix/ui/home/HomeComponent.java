/*
 * Builds the home screen's dependency graph from the AppComponent and HomeModule held by the
 * builder. It also implements the MVP Component contract, which the screen uses to inject its
 * fragment and presenter and to obtain its presenter. Provider wrappers read app-wide services
 * from AppComponent, and FeedHelperFactory and HomePresenterFactory combine them with the module
 * into a FeedPresenter and a HomeFragmentPresenter. Each of the two is memoized, so one component
 * yields one instance of each.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import app.feed.presenter.FeedPresenter;
import app.home.actions.FeedHelperFactory;
import app.home.actions.HomeFragmentInjector;
import app.home.actions.HomePresenterFactory;
import app.home.actions.PresenterMembersInjector;
import javax.inject.Provider;
import di.HomeModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import dagger.internal.DoubleCheck;

public final class HomeComponent implements Component {
    public HomeAccountProvider accountProvider;
    public HomeConfigProvider configProvider;
    public HomeDeviceProvider deviceProvider;
    public HomeFeatureProvider featureProvider;
    public HomeResourcesProvider resourcesProvider;
    public HomeSessionProvider sessionProvider;
    public Provider<HomeFragmentPresenter> presenterProvider;
    public VoteSessionProvider adapterFactory;
    public Provider<FeedPresenter> viewModelProvider;
    public HomeFragmentInjector eventHandler;
    public PresenterMembersInjector actionHandler;
    public HomeProfileProvider profileProvider;
    public PollRepositoryProvider presenterFactory;
    public VoteRepositoryProvider navigationFactory;
    public VoteStateProvider coordinatorFactory;
    public UtilProvider dataSourceFactory;

    /**
     * Both fields must be set before the component is built: every Home* provider copies
     * appComponent in its own constructor, and both factories receive module.
     */
    public static final class HomeComponentBuilder {
        public AppComponent appComponent;
        public HomeModule module;
    }

    /**
     * Order matters here: each factory takes provider objects as arguments, so those are created
     * first, and the FeedPresenter provider must exist before HomePresenterFactory, which takes
     * it.
     */
    public HomeComponent(HomeComponentBuilder builder) {
        this.dataSourceFactory = new UtilProvider(builder);
        PollRepositoryProvider pollRepositoryProvider = new PollRepositoryProvider(builder);
        this.presenterFactory = pollRepositoryProvider;
        this.sessionProvider = new HomeSessionProvider(builder);
        HomeAccountProvider homeAccountProvider = new HomeAccountProvider(builder);
        this.accountProvider = homeAccountProvider;
        HomeProfileProvider homeProfileProvider = new HomeProfileProvider(builder);
        this.profileProvider = homeProfileProvider;
        HomeConfigProvider homeConfigProvider = new HomeConfigProvider(builder);
        this.configProvider = homeConfigProvider;
        HomeDeviceProvider homeDeviceProvider = new HomeDeviceProvider(builder);
        this.deviceProvider = homeDeviceProvider;
        HomeResourcesProvider homeResourcesProvider = new HomeResourcesProvider(builder);
        this.resourcesProvider = homeResourcesProvider;
        HomeFeatureProvider homeFeatureProvider = new HomeFeatureProvider(builder);
        this.featureProvider = homeFeatureProvider;
        // DoubleCheck.provider memoizes the factory, so this component creates at most one
        // FeedPresenter, and HomePresenterFactory receives this same memoized provider.
        this.viewModelProvider = DoubleCheck.provider(new FeedHelperFactory(builder.module, homeAccountProvider, pollRepositoryProvider, homeProfileProvider, homeConfigProvider, homeDeviceProvider, homeResourcesProvider, homeFeatureProvider));
        this.adapterFactory = new VoteSessionProvider(builder);
        this.coordinatorFactory = new VoteStateProvider(builder);
        Provider<HomeFragmentPresenter> provider = DoubleCheck.provider(new HomePresenterFactory(builder.module, this.dataSourceFactory, this.presenterFactory, this.sessionProvider, this.viewModelProvider, this.configProvider, this.profileProvider, this.coordinatorFactory, this.featureProvider, this.adapterFactory));
        this.presenterProvider = provider;
        // The fragment injector takes the same memoized provider that getPresenter reads, so the
        // fragment and getPresenter see one HomeFragmentPresenter instance.
        this.eventHandler = new HomeFragmentInjector(provider);
        this.navigationFactory = new VoteRepositoryProvider(builder);
        this.actionHandler = new PresenterMembersInjector(this.resourcesProvider, this.navigationFactory);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // The cast throws ClassCastException for any view other than a HomeFragment;
        // injectPresenter likewise requires a HomeFragmentPresenter.
        this.eventHandler.injectMembers((HomeFragment) view);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        this.actionHandler.injectMembers((HomeFragmentPresenter) presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return this.presenterProvider.get();
    }
}

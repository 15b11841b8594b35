/*
 * Builds the dependency graph for the single-post screen from a Builder that holds an AppModule
 * and an AppComponent. initialize creates one provider per AppComponent getter, then combines them
 * into three factories, each wrapped by Dagger's DoubleCheck so that a factory builds its object
 * once and reuses it. The constructor runs initialize first and only then creates the two members
 * injectors, because they read provider fields that stay null until initialize sets them. The
 * Component methods cast their argument and inject it, or return the single cached presenter.
 */
package com.calmetix.ui.home.singlepost;

import app.di.factory.AppComponent;
import app.feed.presenter.FeedPresenter;
import app.feed.presenter.PostActionsPresenter;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.singlepost.wiring.PostRepositoryProvider;
import app.singlepost.wiring.PostCacheProvider;
import wiring.PresenterMembersInjector;
import app.singlepost.wiring.SinglePostMembersInjector;
import app.singlepost.wiring.SinglePostPresenterProvider;
import modules.AppModule;

public final class SinglePostComponent implements Component {

    public SinglePostMembersInjector singlePostInjector;

    public PresenterMembersInjector presenterInjector;

    public javax.inject.Provider<SinglePostPresenter> presenterProvider;

    public ToolbarDelegateProvider toolbarDelegateProvider;

    public FeedRepositoryProvider feedRepositoryProvider;

    public BillingServiceProvider billingServiceProvider;

    public ActivityNavigatorProvider activityNavigatorProvider;

    public TrackerProvider trackerProvider;

    public javax.inject.Provider<PostActionsPresenter> postActionsPresenterProvider;

    public AnalyticsTrackerProvider analyticsTrackerProvider;

    public ConferenceSettingsProvider conferenceSettingsProvider;

    public PollRepositoryProvider pollRepositoryProvider;

    public ConferenceSpacesRepositoryModuleProvider conferenceSpacesRepositoryModuleProvider;

    public ResourcesProvider itemFactory;

    public ServiceProvider serviceProvider;

    public PreferencesProvider preferencesProvider;

    public RepositoryProvider repositoryProvider;

    public javax.inject.Provider<FeedPresenter> feedPresenterProvider;

    public ReviewPromptPolicyProvider reviewPromptPolicyProvider;

    public FeatureFlagsProvider featureFlagsProvider;

    public AnalyticsTracker2Provider analyticsTracker2Provider;

    public SinglePostComponent(Builder builder) {

        initialize(builder);
        // Injects the activity from the toolbar delegate, the cached presenter and the
        // getEventRepository-backed provider.
        singlePostInjector = new SinglePostMembersInjector(toolbarDelegateProvider, presenterProvider, conferenceSettingsProvider);
        // itemFactory and analyticsTracker2Provider are both set in initialize, the latter as its
        // last step.
        presenterInjector = new PresenterMembersInjector(itemFactory, analyticsTracker2Provider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        this.feedRepositoryProvider = new FeedRepositoryProvider(builder);
        this.billingServiceProvider = new BillingServiceProvider(builder);
        this.activityNavigatorProvider = new ActivityNavigatorProvider(builder);
        this.trackerProvider = new TrackerProvider(builder);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder);


        // Every later get() returns the first PostActionsPresenter built. feedRepositoryProvider
        // and analyticsTrackerProvider are assigned above, so real providers are passed here
        // rather than null fields.
        this.postActionsPresenterProvider = dagger.internal.DoubleCheck
                .provider(new PostCacheProvider(builder.appModule,
                        feedRepositoryProvider,
                        analyticsTrackerProvider));

        this.conferenceSettingsProvider = new ConferenceSettingsProvider(builder);
        this.pollRepositoryProvider = new PollRepositoryProvider(builder);
        this.conferenceSpacesRepositoryModuleProvider = new ConferenceSpacesRepositoryModuleProvider(builder);
        this.itemFactory = new ResourcesProvider(builder);
        // Uses the same caching. All seven providers it takes are assigned above this statement,
        // so it cannot move earlier.
        this.feedPresenterProvider =
                dagger.internal.DoubleCheck.provider(new PostRepositoryProvider(builder.appModule,
                        feedRepositoryProvider,
                        billingServiceProvider,
                        conferenceSettingsProvider,
                        pollRepositoryProvider,
                        conferenceSpacesRepositoryModuleProvider,
                        itemFactory,
                        analyticsTrackerProvider));
        this.serviceProvider = new ServiceProvider(builder);
        this.preferencesProvider = new PreferencesProvider(builder);
        this.repositoryProvider = new RepositoryProvider(builder);
        this.reviewPromptPolicyProvider = new ReviewPromptPolicyProvider(builder);
        this.featureFlagsProvider = new FeatureFlagsProvider(builder);
        // Also takes both cached presenter providers, so it must come after them. getPresenter and
        // the activity injector share this one cached SinglePostPresenter.
        this.presenterProvider = dagger.internal.DoubleCheck
                .provider(new SinglePostPresenterProvider(builder.appModule,
                        feedRepositoryProvider,
                        billingServiceProvider,
                        activityNavigatorProvider,
                        trackerProvider,
                        postActionsPresenterProvider,
                        feedPresenterProvider,
                        serviceProvider,
                        conferenceSettingsProvider,
                        preferencesProvider,
                        pollRepositoryProvider,
                        repositoryProvider,
                        reviewPromptPolicyProvider,
                        featureFlagsProvider,
                        analyticsTrackerProvider));

        // Only presenterInjector reads this, in the constructor after initialize returns, so
        // assigning it last is enough.
        this.analyticsTracker2Provider = new AnalyticsTracker2Provider(builder);
    }

    @Override
    public void injectPresenter(Presenter presenter) {
        // Throws ClassCastException for any presenter that is not a SinglePostPresenter.
        presenterInjector.injectMembers((SinglePostPresenter) presenter);
    }

    @Override
    public void injectView(MvpView2 view) {
        // Likewise throws ClassCastException for views other than SinglePostActivity.
        singlePostInjector.injectMembers((SinglePostActivity) view);
    }

    @Override
    public Presenter getPresenter() {
        // Builds the presenter on the first call and returns that same instance afterwards.
        return presenterProvider.get();
    }

    /**
     * Both fields must be set before new SinglePostComponent(builder). Providers copy component in
     * their constructors, and the factories read appModule at that time. A null component surfaces
     * later as a NullPointerException from a provider's get().
     */
    public static final class Builder {

        public AppModule appModule;

        public AppComponent component;

    }

}

/*
 * Builds the sign-in dependency graph from a filled Builder. The graph holds providers that read
 * each dependency from the AppComponent, a memoized provider of the ProfileLoader presenter, and
 * injectors for the activity and the presenter. SignInActivity.createComponent creates it, and
 * injectView, injectPresenter and getPresenter then use these objects. Because DoubleCheck keeps
 * the presenter, every getPresenter call on one component returns the same ProfileLoader.
 */
package com.calmetix.ui.auth.signin;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import javax.inject.Provider;
import modules.ApiModule;
import profile.ProfileLoader;
import profile.ProfileLoaderFactory;
import profile.ProfilePresenterInjector;
import profile.ProfileViewInjector;
import dagger.internal.DoubleCheck;

public final class SignInComponent implements Component {
    public ResourcesProvider resourcesProvider;
    public ActivityNavigatorProvider activityNavigatorProvider;
    public ToolbarDelegateProvider toolbarDelegateProvider;
    public LocalDatabaseProvider localDatabaseProvider;
    public AnalyticsReporterProvider analyticsReporterProvider;
    public AuthSessionProvider authSessionProvider;
    public TrackerProvider trackerProvider;
    /**
     * The same memoized provider is also given to the activity injector.
     */
    public Provider<ProfileLoader> signInPresenterProvider;
    public ProfilePresenterInjector signInPresenterInjector;
    public ProfileViewInjector signInActivityInjector;
    public FacebookPermissionsProvider facebookPermissionsProvider;
    public ConferenceSettingsProvider conferenceSettingsProvider;
    public AuthAnalyticsProvider authAnalyticsProvider;
    public AnalyticsTrackerProvider analyticsTrackerProvider;
    public FeatureFlagsProvider featureFlagsProvider;

    public SignInComponent(Builder builder) {

        // Order matters: each provider must exist before the factory or injector that receives it
        // is built, since Java passes a field's current value, which is null if not yet assigned.
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        this.authSessionProvider = new AuthSessionProvider(builder);
        this.activityNavigatorProvider = new ActivityNavigatorProvider(builder);
        this.trackerProvider = new TrackerProvider(builder);
        this.facebookPermissionsProvider = new FacebookPermissionsProvider(builder);
        this.conferenceSettingsProvider = new ConferenceSettingsProvider(builder);
        this.authAnalyticsProvider = new AuthAnalyticsProvider(builder);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder);
        this.featureFlagsProvider = new FeatureFlagsProvider(builder);
        // DoubleCheck.provider builds the ProfileLoader on the first get call and returns that
        // same instance afterwards.
        this.signInPresenterProvider = DoubleCheck.provider(
                new ProfileLoaderFactory(
                        builder.apiModule,
                        authSessionProvider,
                        activityNavigatorProvider,
                        trackerProvider,
                        facebookPermissionsProvider,
                        conferenceSettingsProvider,
                        authAnalyticsProvider,
                        analyticsTrackerProvider,
                        featureFlagsProvider
                ));
        this.localDatabaseProvider = new LocalDatabaseProvider(builder);
        this.signInActivityInjector = new ProfileViewInjector(toolbarDelegateProvider, signInPresenterProvider, conferenceSettingsProvider, localDatabaseProvider);
        this.resourcesProvider = new ResourcesProvider(builder);
        this.analyticsReporterProvider = new AnalyticsReporterProvider(builder);
        // Resources and the analytics reporter are used only by the presenter injector, not by the
        // presenter factory.
        this.signInPresenterInjector = new ProfilePresenterInjector(resourcesProvider, analyticsReporterProvider);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // Throws ClassCastException for any view other than a SignInActivity.
        SignInActivity activity = (SignInActivity) view;
        signInActivityInjector.inject(activity);
    }

    @Override
    public final void injectPresenter(Presenter target) {
        // Likewise, only a ProfileLoader is accepted.
        ProfileLoader presenter = (ProfileLoader) target;
        signInPresenterInjector.inject(presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return (ProfileLoader) signInPresenterProvider.get();
    }

    public static final class Builder {
        /**
         * Both fields must be set before the SignInComponent constructor runs: the providers copy
         * appComponent and the factory takes apiModule at that moment.
         */
        public AppComponent appComponent;
        public ApiModule apiModule;
    }
}

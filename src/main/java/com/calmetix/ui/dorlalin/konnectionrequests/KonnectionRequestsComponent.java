package com.calmetix.ui.dorlalin.konnectionrequests;

import java.util.Objects;

import javax.inject.Provider;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import base.BaseActivityInjector;
import dagger.internal.DoubleCheck;
import injection.ActivityInjector;

/**
 * Dependency graph of the Konnection requests screen: one memoized presenter, shared by the
 * activity and getPresenter, plus the toolbar delegate, ConferenceSettings, Resources and screen
 * tracker every activity and presenter receive. The app component must be set in the builder.
 */
public final class KonnectionRequestsComponent implements Component {

    public final Provider presenterProvider;
    public final Provider toolbarDelegateProvider;
    public final Provider conferenceSettingsProvider;
    public final Provider resourcesProvider;
    public final Provider analyticsTrackerProvider;

    public KonnectionRequestsComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        this.presenterProvider = DoubleCheck.provider(KonnectionRequestsPresenter::new);
        this.toolbarDelegateProvider = () -> Objects.requireNonNull(appComponent.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
        this.conferenceSettingsProvider = () -> Objects.requireNonNull(appComponent.getEventRepository(), "Cannot return null from a non-@Nullable component method");
        this.resourcesProvider = () -> Objects.requireNonNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
        this.analyticsTrackerProvider = () -> Objects.requireNonNull(appComponent.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectView(MvpView2 view) {
        // The cast fails for any view other than KonnectionRequestsActivity.
        KonnectionRequestsActivity activity = (KonnectionRequestsActivity) view;
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        KonnectionRequestsPresenter requestsPresenter = (KonnectionRequestsPresenter) presenter;
        ActivityInjector.injectResources(requestsPresenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(requestsPresenter, analyticsTrackerProvider);
    }

    @Override
    public final Presenter getPresenter() {
        return (Presenter) presenterProvider.get();
    }

    /** appComponent must be set before the component is built. */
    public static final class Builder {
        public AppComponent appComponent;
    }
}

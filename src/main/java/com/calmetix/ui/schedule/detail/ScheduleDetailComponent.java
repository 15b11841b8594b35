/*
 * Builds the schedule detail screen's object graph from a Builder holding an AppComponent and an
 * AppModule. The constructor runs initialize, which wraps component getters in Provider adapters.
 * Some of these feed a SchedulePresenterFactory cached by DoubleCheck, and that cached provider
 * plus others go to the activity and presenter members injectors. Callers then use injectView,
 * injectPresenter and getPresenter, which only cast and delegate.
 */
package com.calmetix.ui.schedule.detail;

import modules.AppModule;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.scheduledetail.ScheduleDetailMembersInjector;
import app.ui.scheduledetail.SchedulePresenter;
import app.ui.scheduledetail.SchedulePresenterFactory;
import app.ui.scheduledetail.SchedulePresenterMembersInjector;

public final class ScheduleDetailComponent implements Component {
    public ToolbarDelegateProvider toolbarDelegateProvider;

    public ConferenceSettingsProvider eventRepositoryProvider;

    public NavigatorProvider scheduleDataProvider;

    public ScheduleRepositoryProvider conferenceDataProvider;

    public ScheduleEventProvider scheduleEventProvider;

    public ApiServiceProvider apiServiceProvider;

    /**
     * Dagger's DoubleCheck wrapper runs the factory on the first get() and returns that same
     * instance on later calls.
     */
    public javax.inject.Provider<SchedulePresenter> presenterProvider;

    public ScheduleDetailMembersInjector activityInjector;

    public ResourcesProvider resourcesProvider;

    public SessionProvider sessionProvider;

    public SchedulePresenterMembersInjector presenterInjector;

    @Override
    public final void injectPresenter(Presenter presenter) {
        // Any other Presenter type throws ClassCastException here.
        SchedulePresenter schedulePresenter = (SchedulePresenter) presenter;
        presenterInjector.injectMembers(schedulePresenter);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // The view must be a ScheduleDetailActivity, otherwise this throws ClassCastException.
        ScheduleDetailActivity scheduleDetailActivity = (ScheduleDetailActivity) view;
        activityInjector.injectMembers(scheduleDetailActivity);
    }

    @Override
    public final Presenter getPresenter() {
        // The activity injector shares this provider, so the view and this call see the same
        // presenter whenever DoubleCheck.provider caches.
        return presenterProvider.get();
    }

    /**
     * Both fields must be set before the component is built: appModule goes to the presenter
     * factory, and each provider constructor copies component.
     */
    public static final class Builder {
        public AppModule appModule;

        public AppComponent component;
    }

    public ScheduleDetailComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScheduleDetailComponent.Builder builder) {
        // Providers are created before the factory and injectors because those receive the field
        // values as they are at that moment; a provider assigned later would be passed as null.
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);

        this.eventRepositoryProvider = new ConferenceSettingsProvider(builder);

        this.scheduleDataProvider = new NavigatorProvider(builder);

        this.conferenceDataProvider = new ScheduleRepositoryProvider(builder);

        this.scheduleEventProvider = new ScheduleEventProvider(builder);

        this.apiServiceProvider = new ApiServiceProvider(builder);

        // The factory is wrapped by DoubleCheck.provider, and that wrapper is what both getPresenter and the
        // activity injector use.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        new SchedulePresenterFactory(
                                builder.appModule, eventRepositoryProvider,
                                scheduleDataProvider, conferenceDataProvider, scheduleEventProvider,
                                apiServiceProvider));

        // Needs presenterProvider already assigned, so it has to follow the block above.
        this.activityInjector =
                new ScheduleDetailMembersInjector(
                        toolbarDelegateProvider, presenterProvider, eventRepositoryProvider);

        this.resourcesProvider = new ResourcesProvider(builder);

        this.sessionProvider = new SessionProvider(builder);

        // Must follow the creation of resourcesProvider and sessionProvider, which it receives as
        // arguments.
        this.presenterInjector =
                new SchedulePresenterMembersInjector(resourcesProvider, sessionProvider);
    }
}

/*
 * Builds the dependency graph for the notifications screen and serves it through the Component
 * interface. The constructor creates one provider per dependency from the builder and feeds most
 * of them into the presenter factory. It also creates one members injector for the fragment and
 * one for the presenter. injectView, injectPresenter and getPresenter only read fields that
 * initialize has already filled, so a component is usable as soon as it is constructed. The
 * fragment and getPresenter share one presenter instance per component.
 */
package com.calmetix.ui.notifications;

import modules.PresenterModule;
import common.DefaultModule;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.notifications.NotificationsFragmentMembersInjector;
import app.notifications.NotificationsPresenterFactory;
import app.notifications.NotificationsPresenterMembersInjector;

public final class NotificationsComponent implements Component {
    public NotificationRepositoryProvider notificationRepositoryProvider;

    public TrackerProvider trackerProvider;

    public ActivityNavigatorProvider utilProvider;

    public ResourcesProvider resourcesProvider;

    public KonnectionRepositoryProvider konnectionRepositoryProvider;

    public UserSessionProvider userSessionProvider;

    public ConferenceSettingsProvider conferenceSettingsProvider;

    public NotificationsFragmentMembersInjector notificationsFragmentMembersInjector;

    public javax.inject.Provider<NotificationsPresenter> notificationsPresenterProvider;

    public NotificationsPresenterMembersInjector notificationsPresenterMembersInjector;

    public ComponentValueProvider componentValueProvider;

    /**
     * builder.module is read here for the presenter factory and builder.appComponent for
     * ComponentValueProvider, so both must be set before the builder is passed in.
     */
    public NotificationsComponent(NotificationsComponent.Builder dependencies) {
        initialize(dependencies);
    }

    private void initialize(final NotificationsComponent.Builder builder) {
        this.notificationRepositoryProvider = new NotificationRepositoryProvider(builder);
        this.utilProvider = new ActivityNavigatorProvider(builder);
        this.trackerProvider = new TrackerProvider(builder);
        this.konnectionRepositoryProvider = new KonnectionRepositoryProvider(builder);
        this.userSessionProvider = new UserSessionProvider(builder);
        this.conferenceSettingsProvider = new ConferenceSettingsProvider(builder);

        // The presenter factory is wrapped by DoubleCheck.provider, and the fragment injector and
        // providePresenter both read from this same wrapped provider.
        this.notificationsPresenterProvider = dagger.internal.DoubleCheck.provider(new NotificationsPresenterFactory(builder.module, notificationRepositoryProvider, utilProvider, trackerProvider, konnectionRepositoryProvider, userSessionProvider, conferenceSettingsProvider));
        // DoubleCheck creates the presenter on the first get and returns that instance afterwards,
        // so the injected fragment and getPresenter see one presenter per component.
        this.notificationsFragmentMembersInjector = new NotificationsFragmentMembersInjector(notificationsPresenterProvider);

        // The resources and analytics providers feed only the presenter members injector and take
        // no part in building the presenter.
        this.resourcesProvider = new ResourcesProvider(builder);
        this.componentValueProvider = new ComponentValueProvider(builder);

        this.notificationsPresenterMembersInjector = new NotificationsPresenterMembersInjector(resourcesProvider, componentValueProvider);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // The cast throws ClassCastException for any view other than a NotificationsFragment.
        notificationsFragmentMembersInjector.injectMembers((NotificationsFragment) view);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        // The cast throws ClassCastException for any presenter other than a
        // NotificationsPresenter.
        notificationsPresenterMembersInjector.injectMembers((NotificationsPresenter) presenter);
    }

    @Override
    public final Presenter getPresenter() {
        // Returns the cached presenter, the same one handed to the fragment.
        return notificationsPresenterProvider.get();
    }

    /**
     * Plain holder of the graph's inputs; callers fill both fields and pass it to the
     * NotificationsComponent constructor.
     */
    public static final class Builder {
        public DefaultModule module;
        public AppComponent appComponent;
    }
}

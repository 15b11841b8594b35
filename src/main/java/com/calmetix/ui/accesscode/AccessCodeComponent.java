/*
 * Wires the access-code screen. Each factory reads one dependency from the app component, and
 * together they feed a presenter provider and two member injectors. The constructor must build the
 * factories before the objects that take them, which is why presenterProvider comes before
 * viewBinder. The activity receives its members through injectView, and the presenter through
 * getPresenter and injectPresenter.
 */
package com.calmetix.ui.accesscode;

import app.di.accesscode.AccessCodeActivityInjector;
import app.di.accesscode.AccessCodePresenterInjector;
import app.di.accesscode.AccessCodePresenterProvider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.support2.AppUtils;

public final class AccessCodeComponent implements Component {

    public javax.inject.Provider<AccessCodePresenter> presenterProvider;
    public ResourcesFactory resourcesFactory;
    public SessionFactory sessionFactory;
    public InviteRepositoryFactory inviteRepositoryFactory;
    public DataHelperFactory dataHelperFactory;
    public UtilHelperFactory utilHelperFactory;
    public AccessCodeActivityInjector viewBinder;
    public UserRepositoryFactory userRepositoryFactory;
    public ConferenceRepositoryFactory conferenceRepositoryFactory;
    public ToolbarDelegateFactory toolbarDelegateFactory;
    public AccessCodePresenterInjector presenterBinder;

    public AccessCodeComponent(final Builder builder) {
        this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);
        this.conferenceRepositoryFactory = new ConferenceRepositoryFactory(builder);
        this.utilHelperFactory = new UtilHelperFactory(builder);
        this.dataHelperFactory = new DataHelperFactory(builder);
        this.userRepositoryFactory = new UserRepositoryFactory(builder);
        this.inviteRepositoryFactory = new InviteRepositoryFactory(builder);
        // DoubleCheck memoizes the provider, so every getPresenter call and the view injector
        // share one presenter per component.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new AccessCodePresenterProvider(builder.scheduler,
                conferenceRepositoryFactory, utilHelperFactory,
                dataHelperFactory, userRepositoryFactory, inviteRepositoryFactory));
        this.viewBinder = new AccessCodeActivityInjector(toolbarDelegateFactory, presenterProvider,
                inviteRepositoryFactory);
        this.resourcesFactory = new ResourcesFactory(builder);
        this.sessionFactory = new SessionFactory(builder);
        // Presenter member injection draws only on the resources and session factories.
        this.presenterBinder = new AccessCodePresenterInjector(resourcesFactory, sessionFactory);
    }

    @Override
    public final void injectView(final MvpView2 view) {
        // The cast throws ClassCastException for any view that is not an AccessCodeActivity.
        viewBinder.injectMembers((AccessCodeActivity) view);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override public final void injectPresenter(final Presenter presenter) {
        presenterBinder.injectMembers((AccessCodePresenter) presenter);
    }

    /**
     * Both fields must be set before the component is constructed, because each factory copies
     * component in its own constructor.
     */
    public static final class Builder {
        public AppComponent component;
        public AppUtils scheduler;
    }
}

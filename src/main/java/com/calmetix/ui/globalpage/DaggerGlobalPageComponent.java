package com.calmetix.ui.globalpage;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import globalpage.GlobalPageFragmentMembersInjector;
import globalpage.GlobalPagePresenter;
import globalpage.GlobalPagePresenterFactory;
import globalpage.GlobalPagePresenterMembersInjector;

import injection.ActivityInjector;

import java.util.Objects;

import javax.inject.Provider;

import modules.GlobalPageModule;

/**
 * Per-screen graph of GlobalPageFragment: one presenter per component, built from the app
 * component's settings, navigator, session, collections, flags and curated videos check; the
 * fragment gets the presenter and the session, the presenter its resources and tracker.
 */
public final class DaggerGlobalPageComponent implements Component {

    public final Provider<GlobalPagePresenter> presenterProvider;
    public final GlobalPageFragmentMembersInjector fragmentInjector;
    public final GlobalPagePresenterMembersInjector presenterInjector;

    public DaggerGlobalPageComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        presenterProvider = dagger.internal.DoubleCheck.provider(new GlobalPagePresenterFactory(
                new ActivityInjector(),
                provider(app::getEventRepository),
                provider(app::getImageLoader),
                provider(app::getBillingService),
                provider(app::getWebSocketClient),
                provider(app::getFeedRepository),
                provider(app::getUiHelper)));
        fragmentInjector = new GlobalPageFragmentMembersInjector(presenterProvider, provider(app::getBillingService));
        presenterInjector = new GlobalPagePresenterMembersInjector(provider(app::getResources),
                provider(app::getCommentRepository));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each read goes back to the app component; a null from it is a wiring error.
     */
    private static <T> Provider<T> provider(Provider<T> getter) {
        return () -> {
            T value = getter.get();
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
            return value;
        };
    }

    @Override
    public final void injectView(MvpView2 view) {
        fragmentInjector.injectMembers((GlobalPageFragment) view);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        presenterInjector.injectMembers((GlobalPagePresenter) presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        public AppComponent appComponent;
        public GlobalPageModule globalPageModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public Builder globalPageModule(GlobalPageModule globalPageModule) {
            this.globalPageModule = Objects.requireNonNull(globalPageModule);
            return this;
        }

        /**
         * The app component is required; the module carries no bindings and is made when missing.
         */
        public DaggerGlobalPageComponent build() {
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            if (globalPageModule == null) {
                globalPageModule = new GlobalPageModule();
            }
            return new DaggerGlobalPageComponent(this);
        }
    }
}

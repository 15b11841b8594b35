package com.calmetix.ui.main.mainpage;

import android.content.res.Resources;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.ServiceDependencies;
import app.features.UserSession;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.mainpage.MainPageFragmentInjector;
import app.ui.mainpage.MainPagePresenter;
import app.ui.mainpage.MainPagePresenterFactory;
import app.ui.mainpage.MainPagePresenterInjector;
import errors.Tracker;
import module.MainPageModule;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Hand-wired graph of the conference main page: one presenter per component, built from the app
 * component's navigator, session, settings, notification helper and error tracker; resources and
 * the analytics tracker are injected into it afterwards. Dependencies must be filled in before
 * construction, because the providers read them while the constructor runs.
 */
public final class MainPageComponentImpl implements Component {

    public final Provider<MainPagePresenter> presenterProvider;
    public final MainPageFragmentInjector fragmentInjector;
    public final MainPagePresenterInjector presenterInjector;

    public MainPageComponentImpl(Dependencies dependencies) {
        final AppComponent app = dependencies.fragmentDependencies;
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new MainPagePresenterFactory(
                dependencies.appModule,
                new Provider<ActivityNavigator>() {
                    @Override public ActivityNavigator get() {
                        return Objects.requireNonNull(app.getImageLoader(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<UserSession>() {
                    @Override public UserSession get() {
                        return Objects.requireNonNull(app.getBillingService(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<ServiceDependencies>() {
                    @Override public ServiceDependencies get() {
                        return Objects.requireNonNull(app.getContactRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<ConferenceSettings>() {
                    @Override public ConferenceSettings get() {
                        return Objects.requireNonNull(app.getEventRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<NotificationHelper>() {
                    @Override public NotificationHelper get() {
                        return Objects.requireNonNull(app.getPushRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<Tracker>() {
                    @Override public Tracker get() {
                        return Objects.requireNonNull(app.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
                    }
                }));
        this.fragmentInjector = new MainPageFragmentInjector(presenterProvider);
        this.presenterInjector = new MainPagePresenterInjector(
                new Provider<Resources>() {
                    @Override public Resources get() {
                        return Objects.requireNonNull(app.getResources(), "Cannot return null from a non-@Nullable component method");
                    }
                },
                new Provider<AnalyticsTracker2>() {
                    @Override public AnalyticsTracker2 get() {
                        return Objects.requireNonNull(app.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                });
    }

    @Override public Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override public void injectPresenter(Presenter presenter) {
        presenterInjector.injectMembers(presenter);
    }

    @Override public void injectView(MvpView2 view) {
        fragmentInjector.injectMembers(view);
    }

    /**
     * The app component the page's bindings come from, and the page's (stateless) module.
     */
    public static final class Dependencies {
        public AppComponent fragmentDependencies;
        public MainPageModule appModule;
    }
}

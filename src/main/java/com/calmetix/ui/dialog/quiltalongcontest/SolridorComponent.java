package com.calmetix.ui.dialog.quiltalongcontest;

import android.content.res.Resources;

import app.di.factory.AppComponent;
import app.di.module.DorlalinModule;
import app.features.AnalyticsTracker2;
import app.features.FeatureFlags;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import javax.inject.Provider;

import solridor.ContestPresenterProvider;
import solridor.SolridorContestPresenter;
import solridor.SolridorFragmentMembersInjector;
import solridor.SolridorMembersInjector;

/**
 * Per-screen graph of the contest dialog: one presenter (navigator and feature flags), injected
 * into the dialog, and given its resources and screen tracker.
 */
public final class SolridorComponent implements Component {

    public static final class Builder {
        public AppComponent appComponent;
        public DorlalinModule module;
    }

    public final Provider<SolridorContestPresenter> presenterProvider;
    public final SolridorMembersInjector fragmentInjector;
    public final SolridorFragmentMembersInjector presenterInjector;

    public SolridorComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<ActivityNavigator> navigator = provider(app::getImageLoader);
        Provider<FeatureFlags> flags = provider(app::getFeedRepository);
        presenterProvider = dagger.internal.DoubleCheck.provider(
                (Provider<SolridorContestPresenter>) new ContestPresenterProvider(builder.module, navigator, flags));
        fragmentInjector = new SolridorMembersInjector(presenterProvider);
        Provider<Resources> resources = provider(app::getResources);
        Provider<AnalyticsTracker2> tracker = provider(app::getCommentRepository);
        presenterInjector = new SolridorFragmentMembersInjector(resources, tracker);
    }

    /**
     * A null from the app component is a wiring error and fails here.
     */
    private static <T> Provider<T> provider(Provider<T> getter) {
        return () -> Objects.requireNonNull(getter.get(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectView(MvpView2 view) {
        fragmentInjector.injectMembers(view);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        presenterInjector.injectMembers(presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }
}

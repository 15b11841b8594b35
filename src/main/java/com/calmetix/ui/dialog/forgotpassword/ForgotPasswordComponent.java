package com.calmetix.ui.dialog.forgotpassword;

import android.content.res.Resources;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import app.features.AuthSession;
import app.forgotpassword.ForgotPasswordDialogInjector;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordPresenterFactory;
import app.forgotpassword.ForgotPasswordPresenterInjector;
import app.mvp.Component;
import app.mvp.Presenter;
import app.support2.AppUtils;
import dagger.internal.DoubleCheck;
import errors.Tracker;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Per-dialog graph of the forgot-password dialog: one presenter per component, built from the
 * parent component's AuthSession and Tracker, and injected with its Resources and analytics
 * tracker.
 */
public final class ForgotPasswordComponent implements Component {
    public Provider<ForgotPasswordPresenter> presenterProvider;
    public ForgotPasswordDialogInjector fragmentInjector;
    public ForgotPasswordPresenterInjector presenterInjector;

    /**
     * The builder's module and parentComponent must be set first; the providers read the parent
     * component captured here.
     */
    public ForgotPasswordComponent(Builder builder) {
        final AppComponent component = builder.parentComponent;
        Provider<AuthSession> authSessionProvider = () -> Objects.requireNonNull(component.getLinkRepository(),
                "Cannot return null from a non-@Nullable component method");
        Provider<Tracker> trackerProvider = () -> Objects.requireNonNull(component.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method");
        Provider<Resources> resourcesProvider = () -> Objects.requireNonNull(component.getResources(),
                "Cannot return null from a non-@Nullable component method");
        Provider<AnalyticsTracker2> analyticsProvider = () -> Objects.requireNonNull(component.getCommentRepository(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(new ForgotPasswordPresenterFactory(builder.module, authSessionProvider, trackerProvider));
        this.fragmentInjector = new ForgotPasswordDialogInjector(presenterProvider);
        this.presenterInjector = new ForgotPasswordPresenterInjector(resourcesProvider, analyticsProvider);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    @Override
    public final void injectView(app.mvp.MvpView2 fragment) {
        // Only ForgotPasswordDialogFragment is accepted; other views fail the cast.
        fragmentInjector.injectMembers((ForgotPasswordDialogFragment) fragment);
    }

    @Override
    public final void injectPresenter(Presenter presenter) {
        // Only ForgotPasswordPresenter is accepted; other presenters fail the cast.
        presenterInjector.injectMembers((ForgotPasswordPresenter) presenter);
    }

    public static final class Builder {
        public AppUtils module;
        public AppComponent parentComponent;
    }
}

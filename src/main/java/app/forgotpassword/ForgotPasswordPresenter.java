package app.forgotpassword;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AnalyticsEvents;
import app.features.AuthSession;
import app.mvp.Presenter;
import errors.Tracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class ForgotPasswordPresenter
        extends Presenter<ForgotPasswordView> {

    public final AuthSession gateway;
    public final Tracker analytics;
    /**
     * Starts as an empty holder so that detaching before any request still has something to
     * dispose.
     */
    public AtomicReference disposable = (AtomicReference) Disposables.empty();

    public ForgotPasswordPresenter(AuthSession gateway, Tracker analytics) {
        this.gateway = gateway;
        this.analytics = analytics;
    }

    /**
     * Disposes whatever is held, cancelling pending work when the view goes away.
     */
    @Override
    public void onViewDetached() {
        ((Disposable) disposable).dispose();
    }

    @Override
    public AnalyticsEvents getRequest() {
        return AnalyticsEvents.FORGOT_PASSWORD_DIALOG;
    }

}

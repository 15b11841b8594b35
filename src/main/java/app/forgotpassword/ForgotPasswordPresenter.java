/*
 * Drives the forgot-password dialog. resetPassword disables the form, shows loading and starts the
 * reset request through the auth session's repository module. On the main thread it then either
 * confirms and closes, or restores the form with an error message. Only one request is tracked at
 * a time, in disposable. It is disposed before each new request and when the view detaches, so a
 * late result is not delivered to a detached view.
 */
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
     * Holds the subscription of the latest reset request. It starts as an empty disposable, so
     * dispose calls made before any request have nothing to cancel.
     */
    public AtomicReference disposable = (AtomicReference) Disposables.empty();

    public ForgotPasswordPresenter(AuthSession gateway, Tracker analytics) {
        this.gateway = gateway;
        this.analytics = analytics;
    }

    @Override
    public void onViewDetached() {
        ((Disposable) disposable).dispose();
    }

    @Override
    public AnalyticsEvents getRequest() {
        return AnalyticsEvents.FORGOT_PASSWORD_DIALOG;
    }

    /**
     * Asks the server to send a password reset link to the email (AuthService.resetPassword). The
     * form shows the loading frame meanwhile; on success a toast confirms it and the dialog
     * closes, on failure the form comes back with the error message.
     */
    public final void resetPassword(String email) {
        // With no attached view there is nothing to show loading on, so no request is started.
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.setListener(app.mvp.MvpView.ViewState.LOADING);
        app.data.AuthRepositoryModule module = gateway.repositoryModule;
        ((Disposable) disposable).dispose();
        disposable = (AtomicReference) module.authService.resetPassword(email)
                .compose(module.serviceCallTransformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The view is checked again because it can detach between sending the request
                    // and receiving the callback.
                    if (view != null) {
                        view.showLongToast(resources.getString(com.calmetix.R.string.reset_password_success));
                        view.close();
                    }
                }, throwable -> {
                    timber.log.Timber.d(throwable);
                    if (view != null) {
                        view.setListener(app.mvp.MvpView.ViewState.CONTENT);
                        view.setEnabled(true);
                        // A 404 means no account exists for the entered email.
                        boolean noAccount = throwable instanceof retrofit2.HttpException
                                && ((retrofit2.HttpException) throwable).code() == 404;
                        // For example, an HttpException with code 404 shows the no-account
                        // message, while a 500 or a network error shows the tracker's
                        // generalErrorMessage.
                        view.showSpannableText(noAccount
                                ? new android.text.SpannableStringBuilder(resources.getString(
                                        com.calmetix.R.string.error_sorry_we_couldnt_find_an_account_with_this_email))
                                : analytics.generalErrorMessage(throwable));
                    }
                });
    }
}

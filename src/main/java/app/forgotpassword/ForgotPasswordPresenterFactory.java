/*
 * Dagger factory that builds a new ForgotPasswordPresenter on each get call, taking the auth
 * session and the tracker from their providers.
 */
package app.forgotpassword;

import app.features.AuthSession;
import app.support2.AppUtils;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;
import errors.Tracker;

public final class ForgotPasswordPresenterFactory
        implements Factory {

    public final AppUtils module;
    public final Provider<AuthSession> gatewayProvider;
    public final Provider<Tracker> repositoryProvider;

    public ForgotPasswordPresenterFactory(AppUtils module, Provider<AuthSession> gatewayProvider,
                                   Provider<Tracker> repositoryProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        AppUtils module = this.module;
        AuthSession gateway = gatewayProvider.get();
        Tracker tracker = repositoryProvider.get();
        // The module is only null-checked and not otherwise used. A null module throws here, after
        // both providers have already been called.
        Objects.requireNonNull(module);
        return new ForgotPasswordPresenter(gateway, tracker);
    }

}

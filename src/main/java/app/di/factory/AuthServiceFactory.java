/*
 * Creates the auth Retrofit service from the RetrofitFactory provider against
 * ApiConstants.BASE_URL, and throws a NullPointerException if create returns null.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import javax.inject.Provider;

import com.calmetix.net.service.AuthService;

import java.util.Objects;

public final class AuthServiceFactory implements Provider {
    public final ContextModule2 module;

    public final Provider<RetrofitFactory> retrofitProvider;

    public AuthServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = retrofitProvider.get();
        // false here differs from the true passed for the attendee, user and vendor services, so
        // auth calls go through a Retrofit built with the other setting of that flag.
        AuthService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, false).create(AuthService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

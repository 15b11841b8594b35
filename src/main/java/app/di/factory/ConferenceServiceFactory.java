/*
 * Yields a ConferenceService per get() call, created from the client that
 * RetrofitFactory.createRetrofit builds for ApiConstants.BASE_URL with the flag set to true.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.ConferenceService;
import javax.inject.Provider;
import java.util.Objects;

public final class ConferenceServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public ConferenceServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        // The module null check comes after the RetrofitFactory lookup, so that provider is
        // resolved even when the module is null.
        Objects.requireNonNull(module);
        ConferenceService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(ConferenceService.class);
        // Non-null is enforced on the created service, with this message on failure.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

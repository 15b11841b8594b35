/*
 * Builds a HashTagService, the type HashTagRepositoryFactory takes from its service provider,
 * using the injected RetrofitFactory to create a client for ApiConstants.BASE_URL on every get()
 * call.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.HashTagService;
import javax.inject.Provider;
import java.util.Objects;

public final class HashTagServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public HashTagServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        HashTagService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(HashTagService.class);
        // A null service is rejected here with NullPointerException and this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

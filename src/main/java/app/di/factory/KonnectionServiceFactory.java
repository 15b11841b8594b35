/*
 * Creates a KonnectionService for ApiConstants.BASE_URL: the RetrofitFactory provider is resolved,
 * createRetrofit is called with the flag true, and create is given the service interface.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.KonnectionService;
import javax.inject.Provider;
import java.util.Objects;

public final class KonnectionServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public KonnectionServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        // Checked after the provider call, so a null ContextModule2 still resolves the
        // RetrofitFactory first.
        Objects.requireNonNull(module);
        KonnectionService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(KonnectionService.class);
        // Null from create ends in NullPointerException with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

/*
 * Supplies a CollectionsService on each get(): the RetrofitFactory provider is resolved, the
 * ContextModule2 is required non-null, and createRetrofit with ApiConstants.BASE_URL and true
 * yields the object whose create method produces the service.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.CollectionsService;
import javax.inject.Provider;
import java.util.Objects;

public final class CollectionsServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public CollectionsServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        CollectionsService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(CollectionsService.class);
        // Null from create becomes a NullPointerException with this message, so callers never
        // receive a null service.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

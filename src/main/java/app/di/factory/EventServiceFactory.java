/*
 * Produces an EventService implementation per get() call by creating a client for
 * ApiConstants.BASE_URL through the injected RetrofitFactory and passing EventService.class to its
 * create method.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.EventService;
import javax.inject.Provider;
import java.util.Objects;

public final class EventServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public EventServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        EventService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(EventService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        // Reached only when create returned non-null; otherwise the check above throws
        // NullPointerException with its message.
        return service;
    }
}

/*
 * Creates the vendor Retrofit service from the RetrofitFactory provider against
 * ApiConstants.BASE_URL, and throws a NullPointerException if create returns null.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import javax.inject.Provider;

import com.calmetix.net.service.VendorService;

import java.util.Objects;

public final class VendorServiceFactory implements Provider {
    public final ContextModule2 module;

    public final Provider<RetrofitFactory> retrofitProvider;

    public VendorServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = retrofitProvider.get();
        // true matches the attendee and user services and differs from the false given for auth,
        // so vendor calls share the non-auth Retrofit setting.
        VendorService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(VendorService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

/*
 * Creates the ConferenceSpacesService interface implementation for ApiConstants.BASE_URL; each
 * get() calls createRetrofit again, and this factory keeps no instance between calls.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import com.calmetix.net.service.ConferenceSpacesService;
import javax.inject.Provider;
import java.util.Objects;

public final class ConferenceSpacesServiceFactory implements Provider {
    public final ContextModule2 module;
    public final Provider<RetrofitFactory> retrofitProvider;

    public ConferenceSpacesServiceFactory(ContextModule2 module, Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        RetrofitFactory retrofitFactory = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        ConferenceSpacesService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(ConferenceSpacesService.class);
        // If create returns null, this throws NullPointerException with the given message rather
        // than returning it.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

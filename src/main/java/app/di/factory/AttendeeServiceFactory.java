/*
 * Creates the attendee Retrofit service from the RetrofitFactory provider against
 * ApiConstants.BASE_URL. A null result is rejected with a NullPointerException carrying the
 * standard provider message.
 */
package app.di.factory;

import app.api.ApiConstants;
import app.api.RetrofitFactory;
import javax.inject.Provider;

import com.calmetix.net.service.AttendeeService;

import java.util.Objects;

public final class AttendeeServiceFactory implements Provider {
    public final ContextModule2 module;

    public final Provider<RetrofitFactory> retrofitProvider;

    public AttendeeServiceFactory(ContextModule2 module,
            Provider<RetrofitFactory> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = retrofitProvider.get();
        // Passes true as the second createRetrofit argument, as the user and vendor services do;
        // the auth service passes false, so this flag separates auth from the rest.
        AttendeeService service = retrofitFactory.createRetrofit(ApiConstants.BASE_URL, true).create(AttendeeService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

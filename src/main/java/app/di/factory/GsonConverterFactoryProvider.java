/*
 * Supplies a Retrofit GsonConverterFactory that uses the Gson instance from the injected provider,
 * so request and response bodies follow that Gson's configuration.
 */
package app.di.factory;

import com.google.gson.Gson;
import javax.inject.Provider;
import java.util.Objects;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Provider {
    public final ContextModule2 module;
    public final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProvider(ContextModule2 module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        Gson gson = this.gsonProvider.get();
        Objects.requireNonNull(module);
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        // Enforces a non-null result with this message, matching the checks in the service
        // factories.
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}

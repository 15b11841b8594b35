/*
 * Builds a HashTagMapper around the Gson instance from the injected provider, one new mapper per
 * get() call.
 */
package app.di.factory;

import com.google.gson.Gson;
import javax.inject.Provider;
import java.util.Objects;
import app.mapping.HashTagMapper;

public final class CoreRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;

    public CoreRepositoryFactory(AppContextModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        // Gson is fetched before this check, so a null module fails only after the provider has
        // run.
        Objects.requireNonNull(module);
        return new HashTagMapper(gson);
    }
}

/*
 * Produces a new UserPreferences wrapping the Prefser instance from the injected provider, once
 * per get() call.
 */
package app.di.factory;

import app.data.UserPreferences;
import javax.inject.Provider;
import java.util.Objects;
import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class ImageLoaderRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<Prefser> loaderProvider;

    public ImageLoaderRepositoryFactory(ContextModule module, Provider<Prefser> loaderProvider) {
        this.module = module;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        Prefser store = this.loaderProvider.get();
        // The Prefser has already been obtained when this check runs, so a null ContextModule
        // fails only after the provider call.
        Objects.requireNonNull(module);
        return new UserPreferences(store);
    }
}

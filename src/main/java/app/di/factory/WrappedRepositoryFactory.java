/*
 * Wraps the KonnectionRepositoryModule taken from its provider in a new KonnectionRepository on
 * every get(), so a wrapper is shared only if this provider is scoped.
 */
package app.di.factory;

import app.data.KonnectionRepositoryModule;
import javax.inject.Provider;
import app.features.KonnectionRepository;

public final class WrappedRepositoryFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<KonnectionRepositoryModule> dataProvider;

    public WrappedRepositoryFactory(AppContextHolder module, Provider<KonnectionRepositoryModule> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        KonnectionRepositoryModule data = dataProvider.get();
        return new KonnectionRepository(data);
    }
}

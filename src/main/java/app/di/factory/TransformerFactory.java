/*
 * Wraps the app.data.PollRepository from its provider in a new app.features.PollRepository on each
 * get(). The two classes share a simple name, so the fully qualified name at the return keeps them
 * apart.
 */
package app.di.factory;

import app.data.PollRepository;
import javax.inject.Provider;

public final class TransformerFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<PollRepository> dataProvider;

    public TransformerFactory(AppContextHolder module, Provider<PollRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        PollRepository data = dataProvider.get();
        return new app.features.PollRepository(data);
    }
}

/*
 * Creates a new LocalStore bound to the ContextModule's Android context on every get() call,
 * rejecting a null module up front.
 */
package app.di.factory;

import data.LocalStore;
import javax.inject.Provider;
import java.util.Objects;

public final class LocalStoreFactory implements Provider {
    public final ContextModule module;

    public LocalStoreFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        Objects.requireNonNull(module);
        return new LocalStore(module.context);
    }
}

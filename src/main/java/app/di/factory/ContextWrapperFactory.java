package app.di.factory;

import javax.inject.Provider;
import app.wrapper.ContextWrapper;

/**
 * Creates a ContextWrapper around the module's context on every call; the wrapper is not cached.
 */
public final class ContextWrapperFactory implements Provider {
    public final ContextModule module;

    public ContextWrapperFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        return new ContextWrapper(module.context);
    }
}

/*
 * Builds a UserAgentInterceptor from the context held by ContextModule2, creating a new
 * interceptor on every get().
 */
package app.di.factory;

import app.api.UserAgentInterceptor;
import javax.inject.Provider;

public final class ContextHolderFactory implements Provider {
    public final ContextModule2 module;

    public ContextHolderFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        return new UserAgentInterceptor(module.context);
    }
}

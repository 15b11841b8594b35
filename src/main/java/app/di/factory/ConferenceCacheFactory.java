/*
 * Constructs a ConferenceCache with no arguments on every get(); whether caches are shared depends
 * on this provider's scope.
 */
package app.di.factory;

import javax.inject.Provider;
import model.ModelModule;
import app.request.ConferenceCache;

public final class ConferenceCacheFactory implements Provider {
    public final ModelModule module;

    public ConferenceCacheFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ConferenceCache();
    }
}

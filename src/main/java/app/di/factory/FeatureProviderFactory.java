/*
 * Returns a new KonnectionCache on every get() call; a null ModelModule makes the call fail with
 * NullPointerException before creation.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.KonnectionCache;

public final class FeatureProviderFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new KonnectionCache();
    }
}

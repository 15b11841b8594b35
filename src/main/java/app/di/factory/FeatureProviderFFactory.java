/*
 * Creates a new AuthCache on each get() call, once Objects.requireNonNull has confirmed that the
 * ModelModule is not null.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.AuthCache;

public final class FeatureProviderFFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderFFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new AuthCache();
    }
}

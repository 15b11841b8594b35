/*
 * Creates a new PollCache on every get() call; a null ModelModule throws NullPointerException
 * first, so no cache is built.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.PollCache;

public final class FeatureProviderDFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderDFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new PollCache();
    }
}

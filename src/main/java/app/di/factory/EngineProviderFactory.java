/*
 * Hands out a new EventCache per get() call, failing with NullPointerException if the held
 * ModelModule is null.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.EventCache;

public final class EngineProviderFactory implements Provider {
    public final ModelModule module;

    public EngineProviderFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new EventCache();
    }
}

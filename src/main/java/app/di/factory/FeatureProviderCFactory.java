/*
 * Returns a new NoteBody on each get() call, after Objects.requireNonNull rejects a null
 * ModelModule with NullPointerException.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.NoteBody;

public final class FeatureProviderCFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderCFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new NoteBody();
    }
}

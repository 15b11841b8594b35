/*
 * Returns a new PostBody on each get() call; a null ModelModule makes Objects.requireNonNull throw
 * NullPointerException before anything is created.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.PostBody;

public final class FeatureProviderBFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderBFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new PostBody();
    }
}

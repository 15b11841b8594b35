/*
 * Returns a new RatingBody per get() call; the held ModelModule must be non-null, or
 * NullPointerException is thrown before construction.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import model.ModelModule;
import app.request.RatingBody;

public final class FeatureProviderEFactory implements Provider {
    public final ModelModule module;

    public FeatureProviderEFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new RatingBody();
    }
}

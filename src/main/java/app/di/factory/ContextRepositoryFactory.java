package app.di.factory;

import javax.inject.Provider;
import app.features.AnalyticsTracker2;

/**
 * Builds AnalyticsTracker2 from the DataModule context, making a new instance on each get().
 */
public final class ContextRepositoryFactory implements Provider {
    public final DataModule module;

    public ContextRepositoryFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        DataModule module = this.module;
        return new AnalyticsTracker2(module.context);
    }
}

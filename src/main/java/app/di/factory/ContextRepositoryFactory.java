package app.di.factory;

import javax.inject.Provider;
import app.features.AnalyticsTracker2;

/**
 * Builds AnalyticsTracker2 from the AppContextHolder context, making a new instance on each get().
 */
public final class ContextRepositoryFactory implements Provider {
    public final AppContextHolder module;

    public ContextRepositoryFactory(AppContextHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        AppContextHolder module = this.module;
        return new AnalyticsTracker2(module.context);
    }
}

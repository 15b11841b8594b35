package app.di.factory;

import config.ExecutorConfig;
import executor.TaskExecutor;
import inject.Provider;
import java.util.Objects;

/**
 * Creates a new TaskExecutor with the default config on every call.
 */
public final class ExecutorProviderFactory implements Provider {
    public final ContextModule2 module;

    public ExecutorProviderFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        TaskExecutor taskExecutor = new TaskExecutor(ExecutorConfig.DEFAULT);
        // The level is set after construction, so it replaces whatever level the default config
        // set.
        taskExecutor.level = 2;
        return taskExecutor;
    }
}

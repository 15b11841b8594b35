/*
 * Provides an OkHttp logging interceptor configured at BASIC level, after requiring the
 * ContextModule2 to be non-null.
 */
package app.di.factory;

import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import java.util.Objects;

/**
 * Creates a new HttpLoggingInterceptor with the default logger on every call.
 */
public final class ExecutorProviderFactory implements Provider {
    public final ContextModule2 module;

    public ExecutorProviderFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        HttpLoggingInterceptor taskExecutor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // BASIC logs only the request and response lines, such as method, URL, status code and
        // body size, without headers or body content.
        taskExecutor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return taskExecutor;
    }
}

/*
 * Returns a new FcmMessageParser on every get() call; the AppContextModule must be non-null, or
 * Objects.requireNonNull throws NullPointerException first.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import app.notification.FcmMessageParser;

public final class AnalyticsSinkFactory implements Provider {
    public final AppContextModule module;

    public AnalyticsSinkFactory(AppContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new FcmMessageParser();
    }
}

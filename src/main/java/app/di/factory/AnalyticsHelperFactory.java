/*
 * Supplies a new ViewState on each get() call, after requiring the held AppContextModule to be
 * non-null, so a null module fails with NullPointerException before anything is built.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import app.notification.ViewState;

public final class AnalyticsHelperFactory implements Provider {
    public final AppContextModule module;

    public AnalyticsHelperFactory(AppContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new ViewState();
    }
}

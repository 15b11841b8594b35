/*
 * Builds a new Gson on each get() call whose field naming maps Java camel case to lower case with
 * underscores.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public final class GsonProviderFactory implements Provider {
    public final ContextModule2 module;

    public GsonProviderFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        GsonBuilder settings = new GsonBuilder();
        // For example, a field named startDate is read from and written to JSON as start_date.
        settings.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return settings.create();
    }
}

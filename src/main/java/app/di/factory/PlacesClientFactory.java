/*
 * Initializes the Places SDK with the ContextModule context and an API key, then creates and
 * returns a PlacesClient. A null client is rejected with a NullPointerException.
 */
package app.di.factory;

import javax.inject.Provider;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Objects;

public final class PlacesClientFactory implements Provider {
    public final ContextModule module;

    public PlacesClientFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        // Places.createClient throws IllegalStateException unless initialize has run first, so
        // this order must stay; each get() repeats the initialization.
        Places.initialize(module.context, "YOUR_PLACES_API_KEY");
        PlacesClient client = Places.createClient(module.context);
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}

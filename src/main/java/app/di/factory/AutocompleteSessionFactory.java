/*
 * Wraps the PlacesClient from its provider in an AutocompleteGateway, together with a newly minted
 * session token.
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.AutocompleteGateway;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class AutocompleteSessionFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<PlacesClient> clientProvider;

    public AutocompleteSessionFactory(AppContextHolder module, Provider<PlacesClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        PlacesClient client = clientProvider.get();
        // Each get() mints its own AutocompleteSessionToken, so separate gateways never share a
        // Places autocomplete session, while all queries through one gateway carry the same token.
        return new AutocompleteGateway(client, AutocompleteSessionToken.newInstance());
    }
}

package app.features;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * The Google Places client together with one autocomplete session token. The city field of the
 * profile screens (AttachmentPresenter and the edit profile presenters) sends every query of one
 * autocomplete session with this token, so Places bills the session once; AutocompleteSessionFactory
 * makes a new gateway, and so a new session, for each screen.
 */
public final class AutocompleteGateway {
    public final PlacesClient placesClient;
    public final AutocompleteSessionToken sessionToken;

    public AutocompleteGateway(PlacesClient placesClient, AutocompleteSessionToken sessionToken) {
        this.placesClient = placesClient;
        this.sessionToken = sessionToken;
    }
}

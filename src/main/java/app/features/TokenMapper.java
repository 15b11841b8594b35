/*
 * Maps a freshly read Firebase token to a Single of the user. An unchanged token needs no server
 * call, while a new one is saved locally and sent to the server through the session's client.
 */
package app.features;

import app.data.UserPreferences;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class TokenMapper implements Function {
    public final UserSession repository;
    public final String localToken;

    public TokenMapper(UserSession repository, String localToken) {
        this.repository = repository;
        this.localToken = localToken;
    }

    @Override
    public final Object apply(final Object o) {
        final UserSession repository = this.repository;
        String localToken = this.localToken;
        String token = (String) o;

        if (token == null) {
            throw new IllegalStateException("The local token for Firebase cannot be null!");
        } else if (token.equals(localToken)) {
            return Single.just(repository.getUser());
        } else {
            // The preference write happens when apply runs, before the update request is returned.
            repository.preferences.put(UserPreferences.PreferenceKey.firebaseToken, token);
            return repository.client.updateFirebaseToken(token);
        }
    }
}

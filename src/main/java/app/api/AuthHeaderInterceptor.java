/*
 * OkHttp interceptor that copies the stored user email and authentication token from
 * UserPreferences into the X-User-Email and X-User-Token headers of each request. Each value is
 * read on its own. A missing value, or one stored under another type, leaves its header out, and
 * the request still proceeds.
 */
package app.api;

import app.data.UserPreferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

import java.io.IOException;
import java.util.Objects;

public final class AuthHeaderInterceptor implements Interceptor {

    public final UserPreferences preferences;

    public AuthHeaderInterceptor(UserPreferences userPreferences) {
        preferences = userPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        Object storedEmail;
        try {
            // A value stored under a non-String type throws ClassCastException here; it is logged
            // as a warning and treated as absent.
            storedEmail = preferences.preferences.get("user_email", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_email");
            storedEmail = null;
        }
        String userEmail = (String) storedEmail;
        // Validates the name and value before setting them; a null email leaves the header unset.
        if (userEmail != null) {
            builder.header("X-User-Email", userEmail);
        }
        // The token is read whatever happened to the email, so either header can be sent without
        // the other.
        Object storedToken = null;
        try {
            storedToken = preferences.preferences.get("authentication_token", String.class, null);
        } catch (ClassCastException e) {
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "authentication_token");
        }
        String authToken = (String) storedToken;
        if (authToken != null) {
            builder.header("X-User-Token", authToken);
        }
        // The request goes on with each available user header set, replacing any earlier values.
        Request request1 = builder.build();
        return chain.proceed(request1);
    }
}

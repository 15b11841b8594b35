package app.api;

import app.data.UserPreferences;
import app.httpchain.RealCallChain;
import app.httpclient.ApiRequest;
import app.httpclient.ApiResponse;
import app.httpclient.HeaderList;
import app.httpclient.RequestInterceptor;
import app.log.ErrorReporter;

import java.io.IOException;
import java.util.Objects;

public final class AuthHeaderInterceptor implements RequestInterceptor {

    public final UserPreferences preferences;

    public AuthHeaderInterceptor(UserPreferences userPreferences) {
        preferences = userPreferences;
    }

    @Override
    public final ApiResponse intercept(RequestInterceptor.CallChain chain) throws IOException {
        RealCallChain realChain = (RealCallChain) chain;
        ApiRequest request = realChain.request;
        Objects.requireNonNull(request);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(request);
        Object storedEmail;
        // A stored value of the wrong type is reported and treated as absent.
        try {
            storedEmail = preferences.store.get("user_email", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default", "user_email");
            storedEmail = null;
        }
        String userEmail = (String) storedEmail;
        // Validates the name and value before setting them; a null email is passed on as it is.
        builder.headers.validate("X-User-Email", userEmail);
        HeaderList.HeaderListBuilder headersBuilder = builder.headers;
        headersBuilder.set("X-User-Email", userEmail);
        Object storedToken = null;
        try {
            storedToken = preferences.store.get("authentication_token", String.class, null);
        } catch (ClassCastException e) {
            ErrorReporter.report(e, "Unable to get data for key \"%s\"... falling back to default",
                    "authentication_token");
        }
        String authToken = (String) storedToken;
        builder.headers.validate("X-User-Token", authToken);
        headersBuilder = builder.headers;
        headersBuilder.set("X-User-Token", authToken);
        // The request goes on with both user headers set, replacing any earlier values.
        ApiRequest request1 = builder.build();
        return realChain.proceed(request1);
    }
}

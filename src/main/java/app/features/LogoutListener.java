package app.features;

import com.facebook.login.LoginManager;

import com.facebook.GraphResponse;

/**
 * Clears the shared login state when a logout response comes back and turns off express login.
 */
public final class LogoutListener implements com.facebook.GraphRequest.Callback {

    public static final LogoutListener instance = new LogoutListener();

    @Override
    public final void onCompleted(final GraphResponse response) {
        // Clears the access token, authentication token and profile and turns off express login.
        LoginManager.getInstance().logOut();
    }
}

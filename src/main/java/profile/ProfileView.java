package profile;

import app.profile.ProfileLoaderView;
import signin.AppleSignInView;
import signin.SignInView;

/**
 * The email sign-in screen (SignInActivity) as ProfileLoader drives it: the email and password
 * form, its login button, the Apple button and the forgot-password dialog, on top of the shared
 * sign-in view.
 */
public interface ProfileView extends SignInView<ProfileLoader, Object>, AppleSignInView, ProfileLoaderView {
    void setAppleSignInVisible(boolean visible);

    void setEmail(String email);

    void setPassword(String password);

    /**
     * Enabled while the form is valid.
     */
    void setLoginButtonEnabled(boolean enabled);

    /**
     * Takes a colour resource id.
     */
    void setLoginButtonTextColor(int color);

    void showForgotPasswordDialog();

    @Override
    default void setActionEnabled(boolean enabled) {
        setLoginButtonEnabled(enabled);
    }

    @Override
    default void setActionColor(int colorRes) {
        setLoginButtonTextColor(colorRes);
    }
}

package social;

import android.app.Activity;

import signin.SignInView;

/**
 * The sign-up hub (SocialAuthActivity) as SocialAuthPresenter drives it: the shared sign-in view
 * plus the Sign in with Apple button.
 */
public interface SocialAuthView extends SignInView<SocialAuthPresenter, Object> {
    void setAppleButtonVisible(boolean visible);

    /**
     * The activity that starts the Facebook login.
     */
    default Activity getActivity() {
        return getActivity2();
    }
}

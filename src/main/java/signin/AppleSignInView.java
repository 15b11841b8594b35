package signin;

/**
 * A sign-in screen that offers Sign in with Apple.
 */
public interface AppleSignInView {
    /**
     * Opens the Sign in with Apple dialog; its outcome goes to the presenter.
     */
    void startAppleSignIn(SignInPresenter presenter);
}

package app.signup;

import app.errors.ErrorFormatter;
import app.mvp.Presenter;

/**
 * Named by app.mapping.CallbackDispatcher (kind 12): the sign-up presenter whose error callback
 * formats the failure for its view.
 */
public final class SignUpPresenter extends Presenter<SignUpView> {
    public final ErrorFormatter errorFormatter;

    public SignUpPresenter(ErrorFormatter errorFormatter) {
        this.errorFormatter = errorFormatter;
    }
}

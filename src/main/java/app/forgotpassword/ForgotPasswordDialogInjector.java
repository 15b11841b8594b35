/*
 * Injects the dialog's presenter: injectMembers casts the given object to the forgot-password
 * dialog fragment, rejects null, and passes it with the presenter provider to FragmentInjector.
 */
package app.forgotpassword;

import com.calmetix.ui.dialog.forgotpassword.ForgotPasswordDialogFragment;

import java.util.Objects;

import app.injection.FragmentInjector;
import javax.inject.Provider;

public final class ForgotPasswordDialogInjector {

    public final Provider<ForgotPasswordPresenter> presenterProvider;

    public ForgotPasswordDialogInjector(Provider<ForgotPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(Object instance) {
        // The cast runs before the null check. A null instance passes the cast and then fails
        // requireNonNull. An object of another type throws ClassCastException.
        ForgotPasswordDialogFragment fragment = (ForgotPasswordDialogFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, presenterProvider);
    }

}

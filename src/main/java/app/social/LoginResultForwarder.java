/*
 * Login dialog completion listener that passes the result bundle and any exception straight to
 * onLoginComplete on its LoginFragment.
 */
package app.social;

import android.os.Bundle;

import com.facebook.FacebookException;

public final class LoginResultForwarder implements LoginDialog.CompleteListener {
	public final LoginFragment host;

	public LoginResultForwarder(LoginFragment host) {
		this.host = host;
	}

	@Override
	public final void onComplete(Bundle bundle, FacebookException facebookException) {
		LoginFragment host = this.host;
		host.onLoginComplete(bundle, facebookException);
	}
}

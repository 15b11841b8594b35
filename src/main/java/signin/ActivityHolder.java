package signin;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.mvp.MvpView2;

import timber.log.Timber;

/**
 * The Facebook login callback of a sign-in screen: a granted login signs in on the server with its
 * access token (AuthService.facebookAuth); a failure is shown as a toast, a cancel does nothing.
 */
public final class ActivityHolder implements FacebookCallback<LoginResult> {
    public final BaseSignInActivity activity;

    public ActivityHolder(BaseSignInActivity baseSignInActivity) {
        this.activity = baseSignInActivity;
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        SignInPresenter presenter = (SignInPresenter) activity.presenter;
        presenter.signInWithFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public final void onCancel() {
        Timber.d("Facebook login cancelled");
    }

    @Override
    public final void onError(FacebookException error) {
        Timber.e(error);
        MvpView2 view = ((SignInPresenter) activity.presenter).view;
        if (view != null) {
            ((SignInView) view).showLongToast(error.toString());
        }
    }
}

/*
 * Base sign-in screen that runs Google, Facebook and Apple sign-in through its SignInPresenter.
 * onCreate registers a Facebook login callback (ActivityHolder) and builds a Google client from
 * the shared options. onActivityResult first hands every result to the Facebook callback manager,
 * then reads request code 100 as a Google sign-in result and sends the account's server auth code
 * to the backend. That request shows a loading state, passes the mapped user to a
 * SessionDispatcher bound to the session, and returns the view to content when it ends. On success
 * it calls retrySignIn, and on error it calls handleSignInError.
 */
package signin;

import android.content.Intent;
import android.os.Bundle;

import app.data.AuthRepositoryModule;
import app.auth.ResponseFunctions;
import app.dispatch.SessionDispatcher;
import app.features.AnalyticsTracker;
import app.features.AuthSession;
import app.mapping.UserMapper;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public abstract class BaseSignInActivity<P extends SignInPresenter, C> extends BaseActivity<P, C> implements SignInView<P, C> {
    public static final GoogleSignInOptions SIGN_IN_OPTIONS;
    public ActivityHolder activityHolder;
    /**
     * Every activity result reaches this manager before the Google check, which is how a Facebook
     * login completes through activityHolder.
     */
    public CallbackManager callbackManager;
    /**
     * Built in onCreate from SIGN_IN_OPTIONS, so it asks for the server auth code, email and
     * profile.
     */
    public GoogleSignInClient googleSignInClient;
    public SignInWithAppleConfiguration webViewHelper = new SignInWithAppleConfiguration();

    // Default sign-in options extended with the server client id and the extra scopes
    static {
        // Server auth code is requested, which is what onActivityResult later sends to the
        // backend as the account's server auth code.
        SIGN_IN_OPTIONS = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activityHolder = new ActivityHolder(this);
        // Only a manager made by CallbackManager.Factory can take the login callback; any other
        // manager throws, leaving googleSignInClient unset.
        LoginManager.getInstance().registerCallback(this.callbackManager, this.activityHolder);
        this.googleSignInClient = GoogleSignIn.getClient(this, SIGN_IN_OPTIONS);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first, whatever the request code, and only
        // then to the base class.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is read as a Google sign-in result, and any other code ends after
        // the two calls above.
        if (requestCode == 100) {
            // Missing extras, a failed status, or a success without an account give a failed task.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                SignInPresenter presenter = (SignInPresenter) this.presenter;
                // Fails fast with a NullPointerException if no presenter is attached, before
                // anything is tracked or sent.
                Objects.requireNonNull(presenter);
                // Accounts that expire within the next five minutes are rejected
                if (account != null && !account.isExpired()) {
                    // The event follows the screen's mode: isSignUp true tracks GoogleSignUp and
                    // false tracks GoogleSignIn.
                    presenter.analytics.track(presenter.isSignUp
                            ? AnalyticsTracker.Event.GoogleSignUp.INSTANCE
                            : AnalyticsTracker.Event.GoogleSignIn.INSTANCE);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignInView) view).setViewState(MvpView2.ViewState.LOADING);
                    }
                    AuthSession authSession = presenter.authRepository;
                    String authCode = account.getServerAuthCode();
                    AuthRepositoryModule module = authSession.repositoryModule;
                    // The server auth code goes to googleAuth with an empty second argument and
                    // then through the module's subscribeOnTransformer.
                    Single request = module.authService.googleAuth(authCode, "").compose(module.subscribeOnTransformer);
                    UserMapper userMapper = module.userParser;
                    Objects.requireNonNull(userMapper);
                    // The response is mapped to a user by the module's UserMapper through
                    // ResponseFunctions of kind 0, and the requireNonNull above fails fast if no
                    // mapper is set.
                    ResponseFunctions responseMapper = new ResponseFunctions(userMapper, 0);
                    SingleMap mapped = new SingleMap<>(request, responseMapper);
                    SessionDispatcher sessionCallback = new SessionDispatcher(authSession, 7);
                    Single observed = new SingleDoOnSuccess<>(mapped, sessionCallback).observeOn(AndroidSchedulers.mainThread());
                    // SingleDoFinally runs this on success, error or dispose, so the view leaves
                    // LOADING in every case.
                    ContentStateRunnable finallyAction = new ContentStateRunnable(presenter, 0);
                    // Success calls retrySignIn and errors go to handleSignInError, and the
                    // subscription is kept so onViewDetached can dispose it.
                    presenter.googleAuthDisposable = (AtomicReference) new SingleDoFinally<>(observed, finallyAction)
                            .subscribe(new ResultConsumer(presenter, 0), new ErrorConsumer(presenter, 0));
                } else {
                    // A null or expired account only gets a toast, with no request and no loading
                    // state.
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignInView) view).showLongToast(presenter.resources.getString(R.string.couldnt_authenticate_with_google));
                    }
                }
            } else {
                // Failed task: the exception text is shown to the user and also passed to
                // Timber.e.
                Presenter presenter = (SignInPresenter) this.presenter;
                Exception error = task.getException();
                MvpView2 view = presenter.view;
                if (view != null) {
                    ((SignInView) view).showLongToast(error.toString());
                }
                Timber.e(error);
            }
        }
    }

    @Override
    public final void showAppleSignInDialog(SignInWithAppleCallback callback) {
        // Opens the Apple sign-in web view dialog under a fixed fragment tag with webViewHelper's
        // settings, and the outcome goes to callback, which for the presenter means its
        // onSignInWithApple methods.
        new SignInWithAppleService(getSupportFragmentManager(), "SignInWithAppleButton-$id-SignInWebViewDialogFragment", this.webViewHelper, callback).show();
    }
}

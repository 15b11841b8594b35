package signin;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import be.u_2;

import c5.p_2;

import app.data.AuthRepositoryModule;
import app.data.AuthResponseMapper;
import app.dispatch.SessionDispatcher;
import app.features.AnalyticsTracker;
import app.features.AuthSession;
import app.mapping.UserMapper;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;

import d6.j_2;
import d6.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import pe.k_2;

import w3.a0_2;
import w3.b0_2;

import y2.l_2;

/**
 * Base for sign-in screens that route Google results to the presenter and Facebook results through
 * the callback manager; the Apple dialog is opened via showAppleSignInDialog.
 */
public abstract class BaseSignInActivity<P extends SignInPresenter, C extends Component> extends BaseActivity<P, C> implements SignInView<P, C> {
    public static final GoogleSignInOptions SIGN_IN_OPTIONS;
    public ActivityHolder activityHolder;
    public l_2 callbackManager;
    public w4.a_2 googleSignInClient;
    public vc.b_2 webViewHelper = new vc.b_2();

    // Default sign-in options extended with the server client id and the extra scopes
    static {
        // Starts from the library's default options and copies their scopes, account, domain,
        // extensions and session id before adding its own.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.y;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet set = new HashSet<>(defaultOptions.p);
        boolean idTokenRequested = defaultOptions.r;
        String serverClientId = defaultOptions.u;
        Account account = defaultOptions.q;
        String hostedDomain = defaultOptions.v;
        Map<Integer, x4.a_2> extensions = GoogleSignInOptions.l(defaultOptions.w);
        String logSessionId = defaultOptions.x;
        p_2.f("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        // Fails if the defaults already carry a server client id that differs from the one fixed
        // below.
        p_2.b(serverClientId == null || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        set.add(GoogleSignInOptions.A);
        set.add(GoogleSignInOptions.z);
        // When the set already holds scope D, scope C is dropped so the two never appear together.
        if (set.contains(GoogleSignInOptions.D)) {
            Scope scope = GoogleSignInOptions.C;
            if (set.contains(scope)) {
                set.remove(scope);
            }
        }
        // With an id token requested, scope B is added unless an account is fixed and no other
        // scope is present.
        if (idTokenRequested && (account == null || !set.isEmpty())) {
            set.add(GoogleSignInOptions.B);
        }
        // Server auth code is requested (the fifth argument is true), which is what
        // onActivityResult later sends to the backend as account.u.
        SIGN_IN_OPTIONS = new GoogleSignInOptions(3, new ArrayList<>(set), account, idTokenRequested, true, false,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be built before registering the login callback below, which keeps a reference to
        // this holder.
        this.activityHolder = new ActivityHolder(this);
        b0_2 loginManager = b0_2.a();
        l_2 manager = this.callbackManager;
        ActivityHolder holder = this.activityHolder;
        // Only the n3.d_2 implementation can take a request-code callback; any other manager
        // throws, leaving googleSignInClient unset.
        if (manager instanceof n3.d_2) {
            n3.d_2 callbackManagerImpl = (n3.d_2) manager;
            int requestCode = n3.d_2.c_2.Login.a();
            a0_2 loginCallback = new a0_2(loginManager, holder);
            Objects.requireNonNull(callbackManagerImpl);
            callbackManagerImpl.a.put(requestCode, loginCallback);
            GoogleSignInOptions options = SIGN_IN_OPTIONS;
            Objects.requireNonNull(options, "null reference");
            this.googleSignInClient = new w4.a_2(this, options);
            return;
        }
        throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback manager sees every result first, so Facebook login results are handled
        // whatever their request code.
        this.callbackManager.a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 marks the Google sign-in result; other codes go no further here.
        if (requestCode == 100) {
            f5.a_2 logger = x4.h_2.a;
            w4.b_2 signInResult;
            if (data != null && (data.hasExtra("googleSignInStatus") || data.hasExtra("googleSignInAccount"))) {
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                Status extraStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                // A present account overrides any status extra with status t, so an account always
                // counts as a success.
                Status status = signedInAccount != null ? Status.t : extraStatus;
                signInResult = new w4.b_2(signedInAccount, status);
            } else {
                signInResult = null;
            }
            j_2 task;
            // Missing extras become a failed task with status u; a failed status, or a success
            // without an account, also fails.
            if (signInResult == null) {
                task = m_2.d(n3.f_2.r(Status.u));
            } else if (!signInResult.o.g()) {
                task = m_2.d(n3.f_2.r(signInResult.o));
            } else {
                GoogleSignInAccount googleSignInAccount = signInResult.p;
                if (googleSignInAccount != null) {
                    task = m_2.e(googleSignInAccount);
                } else {
                    task = m_2.d(n3.f_2.r(signInResult.o));
                }
            }
            if (task.r()) {
                GoogleSignInAccount account = (GoogleSignInAccount) task.n();
                SignInPresenter presenter = (SignInPresenter) this.presenter;
                Objects.requireNonNull(presenter);
                // Accounts that expire within the next five minutes are rejected
                if (account != null && !(System.currentTimeMillis() / 1000L >= account.v - 300L)) {
                    presenter.analytics.track(presenter.isSignUp
                            ? AnalyticsTracker.Event.GoogleSignUp.INSTANCE
                            : AnalyticsTracker.Event.GoogleSignIn.INSTANCE);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignInView) view).setViewState(MvpView2.ViewState.LOADING);
                    }
                    AuthSession authSession = presenter.authRepository;
                    String authCode = account.u;
                    AuthRepositoryModule module = authSession.repositoryModule;
                    u_2 request = module.authService.googleAuth(authCode, "").e(module.subscribeOnTransformer);
                    UserMapper userMapper = module.userMapper;
                    Objects.requireNonNull(userMapper);
                    AuthResponseMapper responseMapper = new AuthResponseMapper(userMapper, 0);
                    k_2 mapped = new k_2<>(request, responseMapper);
                    // The session dispatcher runs on each mapped response before the result
                    // reaches the main thread.
                    SessionDispatcher sessionCallback = new SessionDispatcher(authSession, 7);
                    u_2 observed = new pe.f_2<>(mapped, sessionCallback).h(de.a_2.a());
                    ContentStateRunnable finallyAction = new ContentStateRunnable(presenter, 0);
                    // Replaces the previous reference without disposing it, so only the latest
                    // call is cancelled on detach.
                    presenter.googleAuthDisposable = (AtomicReference) new pe.d_2<>(observed, finallyAction)
                            .j(new ResultConsumer(presenter, 0), new ErrorConsumer(presenter, 0));
                } else {
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignInView) view).showLongToast(presenter.resources.getString(R.string.couldnt_authenticate_with_google));
                    }
                }
            } else {
                // Failed task: the exception text is shown to the user and also passed to
                // vg.a_2.d.
                Presenter presenter = (SignInPresenter) this.presenter;
                Exception error = task.m();
                MvpView2 view = presenter.view;
                if (view != null) {
                    ((SignInView) view).showLongToast(error.toString());
                }
                vg.a_2.d(error);
            }
        }
    }

    @Override
    public final void showAppleSignInDialog(vc.a_2 callback) {
        new vc.d_2(getSupportFragmentManager(), "SignInWithAppleButton-$id-SignInWebViewDialogFragment", this.webViewHelper, callback).a();
    }
}

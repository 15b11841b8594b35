package signin;

import be.t_2;
import be.u_2;
import be.x;

import app.auth.ResponseFunctions;
import app.callbacks.PresenterActions;
import app.data.AuthRepositoryModule;
import app.data.ConversationPageMapper;
import app.dispatch.EventDispatcher;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.handlers.AuthSuccessHandler;
import app.mapping.CallbackDispatcher;
import app.mapping.PresenterCallbacks;
import app.mapping.UserMapper;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.tracking.Tracker;
import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import retrofit2.HttpException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one disposable per running request so all of them can be cancelled when the view detaches.
 */
public abstract class SignInPresenter<V extends SignInView> extends Presenter<V> implements vc.a_2 {
    public final ActivityNavigator router;
    /**
     * Each reference starts as the placeholder from b3.d_2.d, so disposing before any request runs
     * needs no null check.
     */
    public AtomicReference appleAuthDisposable = (AtomicReference) b3.d_2.d();
    public final AnalyticsTracker analytics;
    public final AuthSession authRepository;
    public final Tracker errorMessageMapper;
    public AtomicReference googleAuthDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference googleSignInDisposable = (AtomicReference) b3.d_2.d();
    public final boolean isSignUp;
    public final ConferenceSettings signInProvider;
    public final AuthAnalytics signInProviderFactory;
    public AtomicReference retryDisposable = (AtomicReference) b3.d_2.d();
    public final FacebookPermissions userRepository;

    public SignInPresenter(ActivityNavigator activityNavigator, AuthSession authSession, Tracker tracker, FacebookPermissions facebookPermissions, ConferenceSettings conferenceSettings, AuthAnalytics authAnalytics, AnalyticsTracker analyticsTracker, boolean isSignUp) {
        this.router = activityNavigator;
        this.authRepository = authSession;
        this.errorMessageMapper = tracker;
        this.userRepository = facebookPermissions;
        this.signInProvider = conferenceSettings;
        this.signInProviderFactory = authAnalytics;
        this.analytics = analyticsTracker;
        this.isSignUp = isSignUp;
    }

    @Override
    public void onViewDetached() {
        ((ee.b_2) this.googleSignInDisposable).dispose();
        ((ee.b_2) this.googleAuthDisposable).dispose();
        ((ee.b_2) this.appleAuthDisposable).dispose();
        ((ee.b_2) this.retryDisposable).dispose();
    }

    public final void retrySignIn() {
        if (this.view != null) {
            // A conference id of -1 means none is chosen, so the conference list opens instead of
            // loading one.
            if (this.signInProvider.getConferenceId() == -1) {
                this.router.openConferences(this.view);
            } else {
                x conferenceSource = this.signInProviderFactory.fetchConference(this.signInProvider.getConferenceId());
                ConversationPageMapper pageMapper = new ConversationPageMapper(this, 4);
                t_2 mainThread = de.a_2.a();
                PresenterActions secondaryCallback = new PresenterActions(this, 7);
                PresenterCallbacks primaryCallback = new PresenterCallbacks(this, 12);
                je.i observer = new je.i(primaryCallback, secondaryCallback);
                Objects.requireNonNull(observer, "s is null");
                // Maps the conference source and delivers the outcome on the main thread
                try {
                    be.c_2 observeOnObserver = new ke.d_2.a_2(observer, mainThread);
                    Objects.requireNonNull(observeOnObserver, "s is null");
                    try {
                        pe.i mappingObserver = new pe.i<>(observeOnObserver, pageMapper);
                        observeOnObserver.onSubscribe(mappingObserver);
                        conferenceSource.c(mappingObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        n3.f_2.J(e);
                        xe.a_2.b(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.fragment.app.m_2.b(e, e,
                            "Actually not, but can't pass out an exception otherwise...", e);
                }
                // Stored only after subscribing succeeded; a throw above leaves the previous
                // disposable in place.
                this.retryDisposable = observer;
            }
        }
    }

    public static void handleSignInError(SignInPresenter signInPresenter, Throwable th) {
        if (signInPresenter.view != null) {
            // HTTP 422 shows a fixed message and skips the error view; any other failure shows the
            // formatted error.
            if ((th instanceof HttpException) && ((HttpException) th).code() == 422) {
                ((SignInView) signInPresenter.view).showToast(signInPresenter.resources.getString(R.string.sorry_facebook_failed));
                return;
            }
            ((SignInView) signInPresenter.view).setErrorVisible(true);
            ((SignInView) signInPresenter.view).showMessage(signInPresenter.errorMessageMapper.formatError(th));
        }
    }

    @Override
    public final void v() {
        ((SignInView) this.view).showLongToast(this.resources.getString(R.string.apple_sign_in_cancelled));
    }

    @Override
    public final void P(Throwable th) {
        ((SignInView) this.view).showLongToast(this.resources.getString(R.string.apple_sign_in_error, new Object[]{th.toString()}));
    }

    @Override
    public final void W(vc.c_2.a_2 signInSuccess) {
        MvpView2 mvpView2 = this.view;
        if (mvpView2 != null) {
            ((SignInView) mvpView2).setViewState(MvpView2.ViewState.LOADING);
        }
        AuthSession authSession = this.authRepository;
        AuthRepositoryModule module = authSession.repositoryModule;
        String authCode = signInSuccess.a;
        String idToken = signInSuccess.b;
        String lastName = null;
        vc.e_2 userProfile = signInSuccess.c;
        // A missing profile or missing name part is sent as an empty string, never null.
        String firstName = userProfile == null ? null : userProfile.a;
        if (firstName == null) {
            firstName = "";
        }
        vc.e_2 profile = signInSuccess.c;
        if (profile != null) {
            lastName = profile.b;
        }
        if (lastName == null) {
            lastName = "";
        }
        u_2 request = module.authService.appleAuth(authCode, idToken, firstName, lastName, "com.example.android").e(module.subscribeOnTransformer);
        UserMapper userMapper = module.userMapper;
        Objects.requireNonNull(userMapper);
        ResponseFunctions responseFunction = new ResponseFunctions(userMapper, 1);
        pe.k_2 mapped = new pe.k_2<>(request, responseFunction);
        CallbackDispatcher sessionCallback = new CallbackDispatcher(authSession, 5);
        u_2 observed = new pe.f_2<>(mapped, sessionCallback).h(de.a_2.a());
        EventDispatcher finallyAction = new EventDispatcher(this, 9);
        this.appleAuthDisposable = (AtomicReference) new pe.d_2<>(observed, finallyAction)
                .j(new AuthSuccessHandler(this, 12), new CallbackDispatcher(this, 13));
    }
}

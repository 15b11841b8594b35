/*
 * Presenter shared by sign-in screens that runs the server sign-in for Apple and Facebook, while
 * Google's is started by the activity, and then the common after-sign-in step. Each request sets
 * the view to LOADING, maps the response to a user, passes it to a SessionDispatcher, switches to
 * the main thread and resets the view to CONTENT when done. Errors go to handleSignInError. Each
 * subscription lives in its own field so onViewDetached can dispose them all. retrySignIn then
 * either opens the conference list or loads the selected conference.
 */
package signin;

import app.auth.ResponseFunctions;
import app.callbacks.PresenterActions;
import app.data.AuthRepositoryModule;
import app.dispatch.SessionDispatcher;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.handlers.AuthSuccessHandler;
import app.mapping.PresenterCallbacks;
import app.mapping.UserMapper;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import errors.Tracker;
import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult;
import com.willowtreeapps.signinwithapplebutton.UserProfile;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import retrofit2.HttpException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SignInPresenter<V extends SignInView> extends Presenter<V> implements SignInWithAppleCallback {
    /**
     * Used by retrySignIn to open the conference list when no conference is selected.
     */
    public final ActivityNavigator router;
    /**
     * Each reference starts as the placeholder from Disposables.empty, so disposing before any request runs
     * needs no null check.
     */
    public AtomicReference appleAuthDisposable = (AtomicReference) Disposables.empty();
    public final AnalyticsTracker analytics;
    /**
     * Its repositoryModule supplies the auth service, user mapper and transformer for every
     * sign-in request, and its load() runs in retrySignIn.
     */
    public final AuthSession authRepository;
    /**
     * Turns a sign-in error into the message that handleSignInError shows.
     */
    public final Tracker errorMessageMapper;
    public AtomicReference googleAuthDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference googleSignInDisposable = (AtomicReference) Disposables.empty();
    /**
     * Decides which Google analytics event is tracked, sign-up or sign-in.
     */
    public final boolean isSignUp;
    /**
     * Its getConferenceId decides which path retrySignIn takes, where -1 means no conference is
     * selected.
     */
    public final ConferenceSettings signInProvider;
    public final AuthAnalytics signInProviderFactory;
    /**
     * Holds the observer of retrySignIn's conference load, replaced on each call.
     */
    public AtomicReference retryDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference facebookAuthDisposable = (AtomicReference) Disposables.empty();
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

    /**
     * Disposes all five requests so pending work and its callbacks stop; a field whose request
     * never ran still holds its empty placeholder.
     */
    @Override
    public void onViewDetached() {
        ((Disposable) this.googleSignInDisposable).dispose();
        ((Disposable) this.googleAuthDisposable).dispose();
        ((Disposable) this.appleAuthDisposable).dispose();
        ((Disposable) this.retryDisposable).dispose();
        ((Disposable) this.facebookAuthDisposable).dispose();
    }

    /**
     * Runs after a successful server sign-in and does nothing when no view is attached.
     */
    public final void retrySignIn() {
        if (this.view != null) {
            // Signed in now: a push token kept while signed out (MyFirebaseMessagingService.onNewToken)
            // goes to the server; a failure leaves the sign-in going on.
            new CompletableFromSingle<>(this.authRepository.load()).onErrorComplete().subscribe();
            // A conference id of -1 means none is selected, so the router opens the conference
            // list with the view.
            if (this.signInProvider.getConferenceId() == -1) {
                this.router.openConferences(this.view);
            } else {
                // The selected conference is fetched by id; once that succeeds its value is
                // ignored and signInProvider.fetchConference runs as the completable. For example,
                // id 42 gives fetchConference(42) followed by signInProvider.fetchConference().
                SingleSource conferenceSource = this.signInProviderFactory.fetchConference(this.signInProvider.getConferenceId());
                io.reactivex.functions.Function<Object, CompletableSource> pageMapper = joinedId -> new CompletableFromSingle<>(this.signInProvider.fetchConference());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                PresenterActions secondaryCallback = new PresenterActions(this, 7);
                PresenterCallbacks primaryCallback = new PresenterCallbacks(this, 12);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second, so primaryCallback handles errors and secondaryCallback runs on
                // completion.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(primaryCallback, secondaryCallback);
                // Maps the conference source and delivers the outcome on the main thread
                new CompletableObserveOn(new SingleFlatMapCompletable<>(conferenceSource, pageMapper), mainThread).subscribe(observer);
                this.retryDisposable = observer;
            }
        }
    }

    /**
     * Does nothing without a view. HTTP 422 only shows the sorry_facebook_failed toast and keeps
     * the error hidden. Any other error, including a non-HTTP one or a 401, makes the error
     * visible and shows errorMessageMapper's message for it.
     */
    public static void handleSignInError(SignInPresenter signInPresenter, Throwable th) {
        if (signInPresenter.view != null) {
            if ((th instanceof HttpException) && ((HttpException) th).code() == 422) {
                ((SignInView) signInPresenter.view).showToast(signInPresenter.resources.getString(R.string.sorry_facebook_failed));
                return;
            }
            ((SignInView) signInPresenter.view).setErrorVisible(true);
            ((SignInView) signInPresenter.view).showMessage(signInPresenter.errorMessageMapper.invalidCredentialsMessage(th));
        }
    }

    @Override
    public final void onSignInWithAppleCancel() {
        ((SignInView) this.view).showLongToast(this.resources.getString(R.string.apple_sign_in_cancelled));
    }

    /**
     * The failure toast embeds the exception's toString in the apple_sign_in_error text.
     */
    @Override
    public final void onSignInWithAppleFailure(Throwable th) {
        ((SignInView) this.view).showLongToast(this.resources.getString(R.string.apple_sign_in_error, new Object[]{th.toString()}));
    }

    @Override
    public final void onSignInWithAppleSuccess(SignInWithAppleResult.Success signInSuccess) {
        MvpView2 mvpView2 = this.view;
        if (mvpView2 != null) {
            ((SignInView) mvpView2).setViewState(MvpView2.ViewState.LOADING);
        }
        AuthSession authSession = this.authRepository;
        AuthRepositoryModule module = authSession.repositoryModule;
        String authCode = signInSuccess.getAuthorizationCode();
        String idToken = signInSuccess.getIdToken();
        String lastName = null;
        UserProfile userProfile = signInSuccess.getUserProfile();
        // A missing profile or name becomes an empty string, so no profile sends "" for both names
        // and a profile with only a first name sends that name and "".
        String firstName = userProfile == null ? null : userProfile.getFirstName();
        if (firstName == null) {
            firstName = "";
        }
        UserProfile profile = signInSuccess.getUserProfile();
        if (profile != null) {
            lastName = profile.getLastName();
        }
        if (lastName == null) {
            lastName = "";
        }
        // The authorization code, ID token, both names and a fixed client id string go to
        // appleAuth.
        Single request = module.authService.appleAuth(authCode, idToken, firstName, lastName, "com.example.android").compose(module.subscribeOnTransformer);
        UserMapper userMapper = module.userParser;
        Objects.requireNonNull(userMapper);
        ResponseFunctions responseFunction = new ResponseFunctions(userMapper, 1);
        SingleMap mapped = new SingleMap<>(request, responseFunction);
        // On success the user goes to a SessionDispatcher of kind 5, where the Facebook and Google
        // flows use kind 7.
        SessionDispatcher sessionCallback = new SessionDispatcher(authSession, 5);
        Single observed = new SingleDoOnSuccess<>(mapped, sessionCallback).observeOn(AndroidSchedulers.mainThread());
        ContentStateRunnable finallyAction = new ContentStateRunnable(this, 9);
        // Success goes to AuthSuccessHandler of kind 12 and errors go to handleSignInError, and
        // the view returns to CONTENT either way.
        this.appleAuthDisposable = (AtomicReference) new SingleDoFinally<>(observed, finallyAction)
                .subscribe(new AuthSuccessHandler(this, 12), new ErrorConsumer(this, 13));
    }

    /**
     * Signs in on the server with the access token of a granted Facebook login
     * (AuthService.facebookAuth): the returned user is stored, and then the selected conference
     * is loaded (or the conference list opened) as after any sign-in.
     */
    public final void signInWithFacebook(String accessToken) {
        MvpView2 mvpView2 = this.view;
        if (mvpView2 != null) {
            ((SignInView) mvpView2).setViewState(MvpView2.ViewState.LOADING);
        }
        AuthSession authSession = this.authRepository;
        AuthRepositoryModule module = authSession.repositoryModule;
        Single request = module.authService.facebookAuth(accessToken).compose(module.subscribeOnTransformer);
        SingleMap mapped = new SingleMap<>(request, new ResponseFunctions(module.userParser, 1));
        Single observed = new SingleDoOnSuccess<>(mapped, new SessionDispatcher(authSession, 7)).observeOn(AndroidSchedulers.mainThread());
        ((Disposable) this.facebookAuthDisposable).dispose();
        // Success calls retrySignIn, errors go to handleSignInError, and the finally action
        // returns the view to CONTENT.
        this.facebookAuthDisposable = (AtomicReference) new SingleDoFinally<>(observed, new ContentStateRunnable(this, 1))
                .subscribe(new ResultConsumer(this, 1), new ErrorConsumer(this, 1));
    }
}

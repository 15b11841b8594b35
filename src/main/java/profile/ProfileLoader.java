package profile;

import app.data.AuthRepositoryModule;
import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.FeatureFlags;
import app.model.User;
import app.mvp.MvpView2;
import errors.Tracker;
import signin.SignInPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter of the email sign-in screen (SignInActivity). Besides the Facebook, Google and Apple
 * sign-in of SignInPresenter it signs in with email and password: the user the server returns is
 * stored in the session, and then the selected conference is loaded (or the conference list
 * opened) as after any sign-in.
 */
public final class ProfileLoader extends SignInPresenter<ProfileView> {
    /**
     * The same navigator as the router of SignInPresenter; the screen starts sign-up through its
     * context.
     */
    public final ActivityNavigator navigator;
    public final FeatureFlags featureFlags;
    /**
     * Prefilled email and password from the intent (SignInActivity.EMAIL_EXTRA, PASSWORD_EXTRA);
     * null when absent.
     */
    public String email;
    public String password;
    public AtomicReference signInDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    /**
     * The conference settings (signInProvider) under the name the step after the joined
     * conference uses: it loads the stored conference.
     */
    public final ConferenceSettings profileSource;

    public ProfileLoader(ActivityNavigator activityNavigator, AuthSession authSession, Tracker tracker, FacebookPermissions facebookPermissions,
                         ConferenceSettings conferenceSettings, AuthAnalytics authAnalytics, AnalyticsTracker analyticsTracker, FeatureFlags featureFlags) {
        super(activityNavigator, authSession, tracker, facebookPermissions, conferenceSettings, authAnalytics, analyticsTracker, false);
        this.navigator = activityNavigator;
        this.featureFlags = featureFlags;
        this.profileSource = conferenceSettings;
    }

    /**
     * Fills the form with the prefilled values, if any; the login button waits for a valid form.
     */
    @Override
    public final void onViewAttached() {
        if (email != null) {
            view.setEmail(email);
        }
        if (password != null) {
            view.setPassword(password);
        }
    }

    @Override
    public final void onViewDetached() {
        super.onViewDetached();
        ((Disposable) signInDisposable).dispose();
    }

    /**
     * Signs in with the validated email and password (AuthService.login).
     */
    public final void signIn(String email, String password) {
        if (view == null) {
            return;
        }
        view.setErrorVisible(false);
        view.setViewState(MvpView2.ViewState.LOADING);
        final AuthSession authSession = this.authRepository;
        AuthRepositoryModule module = authSession.repositoryModule;
        io.reactivex.Single<com.google.gson.JsonObject> request = module.authService.login(email, password).compose(module.subscribeOnTransformer);
        signInDisposable = (AtomicReference) request
                .map(module.userParser::parseUser)
                .doOnSuccess(user -> AuthSession.storeUser(authSession, (User) user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> retrySignIn(), throwable -> {
                    timber.log.Timber.d(throwable);
                    if (view != null) {
                        view.setViewState(MvpView2.ViewState.CONTENT);
                    }
                    SignInPresenter.handleSignInError(this, throwable);
                });
    }

    /**
     * Told after each edit whether the email and password are valid: the login button is enabled,
     * and white, only then.
     */
    public final void onFormValidityChanged(Boolean valid) {
        if (view == null) {
            return;
        }
        view.setActionEnabled(valid);
        view.setActionColor(valid ? android.R.color.white : com.calmetix.R.color.white_alpha);
    }
}

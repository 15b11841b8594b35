package app.auth;

import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.mvp.Presenter;

import io.reactivex.disposables.Disposables;

import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import io.reactivex.disposables.Disposable;

import app.analytics.AnalyticsEvents;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter for the sign-up screen; it reports the SIGN_UP analytics event.
 */
public final class AuthPresenter extends Presenter<AuthView> {

    public final AuthSession userRepo;
    public final AuthAnalytics signupRepo;
    public final ConferenceSettings authRepo;
    public final AnalyticsTracker configRepo;
    public final ActivityNavigator delegate;
    /**
     * The same navigator as delegate; the screen opens log-in through it.
     */
    public final ActivityNavigator navigator;

    public final Tracker analytics;

    /**
     * Both start as empty disposables so onViewDetached can dispose them before any request has
     * run.
     */
    public Disposable disposable = Disposables.empty();
    public AtomicReference pendingRequest = (AtomicReference) Disposables.empty();

    public AuthPresenter(AuthSession userRepo, ActivityNavigator delegate,
                  Tracker analytics, ConferenceSettings authRepo, AuthAnalytics signupRepo,
                  AnalyticsTracker configRepo) {
        super();
        this.userRepo = userRepo;
        this.delegate = delegate;
        this.navigator = delegate;
        this.analytics = analytics;
        this.authRepo = authRepo;
        this.signupRepo = signupRepo;
        this.configRepo = configRepo;
    }

    @Override
    public final void onViewDetached() {
        disposable.dispose();
        ((Disposable) pendingRequest).dispose();
    }

    public final boolean hasFullName(String fullName) {
        // Splitting on single spaces means "Ann Lee" gives two parts and returns false; a name
        // needs at least three parts to pass.
        String[] names = fullName.split(" ");
        return names.length > 2;
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.SIGN_UP;
    }

    /**
     * Told after each edit whether the form is valid; the sign-up button is enabled only then.
     */
    public final void onSubmit(Boolean valid) {
        if (view != null) {
            view.setSignUpEnabled(valid);
        }
    }

    public final boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Creates the account with the validated form (AuthService.createUser), stores the new user
     * and goes on as after a sign-in: to the selected conference, or to the conference list when
     * none is selected. Names of more than two words are flagged on their fields instead. A 422 means the email is
     * already taken, and the "try logging in" link is offered.
     */
    public final void signUp(String email, String password, String firstName, String lastName) {
        if (view == null) {
            return;
        }
        // A name of more than two words is flagged on its field as too long; blank names (spaces
        // only, which the form's NotEmpty rule lets through) are not sent.
        view.setFirstNameTooLong(hasFullName(firstName.trim()));
        view.setLastNameTooLong(hasFullName(lastName.trim()));
        if (hasFullName(firstName.trim()) || hasFullName(lastName.trim()) || isBlank(firstName) || isBlank(lastName)) {
            return;
        }
        view.setTryLoginVisible(false);
        view.showState(app.mvp.MvpView2.ViewState.LOADING);
        view.setSignUpEnabled(false);
        com.google.gson.JsonObject fields = new com.google.gson.JsonObject();
        fields.addProperty("email", email);
        fields.addProperty("password", password);
        // The form has no confirmation input, so the password confirms itself.
        fields.addProperty("password_confirmation", password);
        Object token = userRepo.userSession.preferences.getFirebaseToken();
        fields.addProperty("firebase_registration_token", token instanceof String ? (String) token : null);
        fields.addProperty("first_name", firstName.trim());
        fields.addProperty("last_name", lastName.trim());
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.add("user", fields);
        app.data.AuthRepositoryModule module = userRepo.repositoryModule;
        final AuthSession session = userRepo;
        disposable.dispose();
        disposable = module.authService.createUser(body).compose(module.subscribeOnTransformer)
                .map(response -> module.userParser.parseUser((com.google.gson.JsonObject) response))
                .doOnSuccess(user -> AuthSession.storeUser(session, (app.model.User) user))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.showState(app.mvp.MvpView2.ViewState.CONTENT);
                        view.setSignUpEnabled(true);
                    }
                })
                .subscribe(user -> onSignedUp(), throwable -> onSignUpFailed((Throwable) throwable));
    }

    public final void onSignedUp() {
        if (view == null) {
            return;
        }
        // A conference id of -1 means none is chosen, so the conference list opens.
        if (authRepo.getConferenceId() == -1) {
            navigator.openConferences(view);
            return;
        }
        pendingRequest = (AtomicReference) signupRepo.fetchConference(authRepo.getConferenceId())
                .flatMap(conferenceId -> authRepo.fetchConference())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(conference -> {
                    if (view != null) {
                        navigator.openMainCleared(view);
                    }
                }, throwable -> {
                    timber.log.Timber.d((Throwable) throwable);
                    if (view != null) {
                        navigator.openConferences(view);
                    }
                });
    }

    public final void onSignUpFailed(Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (view == null) {
            return;
        }
        boolean emailTaken = throwable instanceof retrofit2.HttpException
                && ((retrofit2.HttpException) throwable).code() == 422;
        view.setErrorText(emailTaken
                ? new android.text.SpannableStringBuilder(resources.getString(com.calmetix.R.string.error_this_email_is_already_taken))
                : analytics.generalErrorMessage(throwable));
        view.showErrorText();
        view.setTryLoginVisible(emailTaken);
    }
}

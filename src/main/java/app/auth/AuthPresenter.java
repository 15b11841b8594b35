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
}

/*
 * Presents the settings screen and runs the three actions its confirmation dialogs guard: logging
 * out, toggling the conference's newsfeed lock and deleting the account. onPositiveClick picks the
 * action by dialog tag and builds an RxJava chain whose callbacks run on the main thread, keeping
 * its observer as a Disposable in a field; onViewDetached disposes the logout and lock ones.
 * atRootScreen and the cached User drive back navigation between the root list and the
 * notifications page. onActionCompleted and signOutLocally both end in revokeFacebookPermissions,
 * which opens sign-in.
 */
package app.settings;

import errors.Tracker;

import app.metrics.db.AuthPresenterCallback;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

import callbacks.CompletionCallback;

import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.net.service.ConferenceService;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.settings.SettingsActivity;
import com.calmetix.ui.util.ActivityNavigator;

import app.data.ConferenceRepositoryModule;
import app.data.UserRepository;

import app.dispatch.ActionDispatcher;

import app.callbacks.ErrorHandler;

import app.features.AuthSession;
import app.features.CollectionsPageMapper;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.LogoutListener;
import features.SessionAction;
import app.features.UserSession;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.mapping.ConferenceMapper;
import app.dispatch.EventDispatcher;
import app.mapping.UiCallbackDispatcher;

import app.model.User;

import app.mvp.Presenter;

import app.settings2.SettingsPresenter.SettingsPresenterView;

import app.analytics.AnalyticsEvents;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

public final class SettingsPresenter extends Presenter<SettingsView> implements SettingsPresenterView, SimpleMessageDialog.Listener {
    /**
     * Latest user from onProfileUpdated; while it is still null, handleBack shows loading instead.
     */
    public User conference;
    public final UserSession userSession;
    /**
     * The user session under the name the settings-saved callback uses.
     */
    public final UserSession session;
    public final AuthSession authSession;
    public final ActivityNavigator navigator;
    public final ConferenceSettings conferenceSettings;
    public final Tracker analytics;
    public final FacebookPermissions facebookPermissions;
    /**
     * Each subscription starts as an empty disposable so dispose never meets null; the cast relies
     * on Disposables.empty() returning an AtomicReference subclass. This field holds the logout
     * observer despite its name.
     */
    public AtomicReference notificationsSubscription = (AtomicReference) Disposables.empty();
    public AtomicReference lockSubscription = (AtomicReference) Disposables.empty();
    public AtomicReference deleteAccountSubscription = (AtomicReference) Disposables.empty();
    /**
     * False only while the notifications page is shown; onNotificationsClicked clears it and
     * handleBack sets it again.
     */
    public boolean atRootScreen = true;

    public SettingsPresenter(AuthSession authSession, ActivityNavigator activityNavigator, ConferenceSettings conferenceSettings, Tracker tracker, FacebookPermissions facebookPermissions, UserSession userSession) {
        this.authSession = authSession;
        this.navigator = activityNavigator;
        this.conferenceSettings = conferenceSettings;
        this.analytics = tracker;
        this.facebookPermissions = facebookPermissions;
        this.userSession = userSession;
        // Both fields refer to the same UserSession.
        this.session = userSession;
    }

    @Override
    public final void onPositiveClick(String tag) {
        if (SettingsActivity.logoutDialogTag.equals(tag)) {
            CompletableSource logout = this.authSession.logout();
            Scheduler scheduler = AndroidSchedulers.mainThread();
            AuthPresenterCallback onComplete = new AuthPresenterCallback(this, 21);
            ErrorHandler onError = new ErrorHandler(this, 23);
            // The observer takes the error callback first, then the completion one; it is also the
            // Disposable kept in notificationsSubscription.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            Objects.requireNonNull(observer, "s is null");
            new CompletableObserveOn(logout, scheduler).subscribe(observer);
            this.notificationsSubscription = observer;
        } else if (SettingsActivity.lockConferenceDialogTag.equals(tag)) {
            ConferenceSettings settings = this.conferenceSettings;
            ConferenceRepositoryModule conferenceRepositoryModule = settings.conferenceApi;
            int conferenceId = settings.getConferenceId();
            // Sends the opposite of the current state: a locked newsfeed (true) sends
            // newsfeed_locked false, an unlocked one sends true.
            boolean isNewsfeedLocked = !settings.isNewsfeedLocked();
            ConferenceService conferenceService = conferenceRepositoryModule.conferenceService;
            // Throws NullPointerException if the module has no cache, before any request is built.
            Objects.requireNonNull(conferenceRepositoryModule.cache);
            // Request body: {"conference": {"newsfeed_locked": <toggled value>}}
            JsonObject body = new JsonObject();
            JsonObject conferenceJson = new JsonObject();
            conferenceJson.addProperty("newsfeed_locked", isNewsfeedLocked);
            body.add("conference", conferenceJson);
            Single request = conferenceService.updateConference(conferenceId, body).compose(conferenceRepositoryModule.subscribeOnTransformer);
            ConferenceMapper conferenceMapper = conferenceRepositoryModule.parser;
            Objects.requireNonNull(conferenceMapper);
            // Maps the server reply through the module's ConferenceMapper before it reaches the
            // settings.
            SingleMap mapped = new SingleMap(request, new CollectionsPageMapper(conferenceMapper, 4));
            // The mapped result goes to the settings through ActionDispatcher before the UI
            // callbacks run on the scheduler from AndroidSchedulers.mainThread().
            this.lockSubscription = (AtomicReference) new SingleDoOnSuccess(mapped, new ActionDispatcher(settings, 8)).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventDispatcher(this, 28), new UiCallbackDispatcher(this, 6));
        } else if (SettingsActivity.deleteAccountDialogTag.equals(tag)) {
            UserSession session = this.userSession;
            UserRepository userRepository = session.client;
            // The service call passes through the repository's serviceCallTransformer before any
            // callback is attached.
            Completable deleteRequest = userRepository.userService.accountDelete().compose(userRepository.serviceCallTransformer);
            SessionAction onDeleted = new SessionAction(session, 1);
            // These session side effects sit upstream of observeOn, so they run on the thread
            // where the request completes, before the main-thread callbacks.
            CompletableSource deletion = deleteRequest.doOnComplete(onDeleted).doOnError(new EventDispatcher(session, 6));
            Scheduler scheduler = AndroidSchedulers.mainThread();
            CompletionCallback onComplete = new CompletionCallback(this, 1);
            ErrorCallback onError = new ErrorCallback(this, 2);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            Objects.requireNonNull(observer, "s is null");
            new CompletableObserveOn(deletion, scheduler).subscribe(observer);
            this.deleteAccountSubscription = observer;
        }
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.SETTINGS;
    }

    @Override
    public final void onNegativeClick() {
    }

    @Override
    public final void onViewAttached() {
        this.view.setTitle(this.resources.getString(R.string.settings));
    }

    @Override
    public final void onViewDetached() {
        ((Disposable) this.notificationsSubscription).dispose();
        ((Disposable) this.lockSubscription).dispose();
    }

    /**
     * On the notifications page, back returns to the root list and restores the settings title. At
     * the root it shows the cached user, or loading while onProfileUpdated has not supplied one
     * yet.
     */
    public final void handleBack() {
        if (this.atRootScreen) {
            User user = this.conference;
            if (user == null) {
                this.view.showLoading();
            } else {
                this.view.showConference(user);
            }
        } else {
            this.atRootScreen = true;
            this.view.showRootSettings();
            this.view.setTitle(this.resources.getString(R.string.settings));
        }
    }

    public final void revokeFacebookPermissions() {
        // Throws if no FacebookPermissions was injected; the field is not otherwise used here.
        Objects.requireNonNull(this.facebookPermissions);
        // The permission DELETE request is sent only when AccessToken.getCurrentAccessToken() is non-null; sign-in opens
        // either way.
        if (AccessToken.getCurrentAccessToken() != null) {
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, LogoutListener.instance).executeAsync();
        }
        this.navigator.openSignIn(this.view, true);
    }

    @Override
    public final void setLockConferenceEnabled(boolean unlock) {
        // unlock true pairs the unlock warning with the unlock label; false pairs the lock warning
        // with the lock label. The request itself waits for onPositiveClick.
        this.view.showConfirmDialog(this.resources.getString(unlock ? R.string.unlock_conference_warning_message : R.string.lock_conference_warning_message), this.resources.getString(unlock ? R.string.unlock : R.string.lock));
    }

    @Override
    public final void onDeleteAccountClicked() {
        // Only forwards to the view; the account is deleted later, in onPositiveClick, once the
        // positive click carries deleteAccountDialogTag.
        this.view.showHelp();
    }

    @Override
    public final void onLogOutClicked() {
        // Only forwards to the view; the logout itself runs in onPositiveClick for
        // logoutDialogTag.
        this.view.showCurrentPage();
    }

    @Override
    public final void onNotificationsClicked() {
        // Cleared before the page switch, so the next handleBack returns to the root list.
        this.atRootScreen = false;
        this.view.showNotificationsPage();
        this.view.setTitle(this.resources.getString(R.string.notifications));
    }

    @Override
    public final void onProfileUpdated(User user) {
        // Only cached for handleBack; the view is not refreshed here.
        this.conference = user;
    }

    /**
     * The logout request finished: the Facebook permissions are revoked and sign-in opens.
     */
    public final void onActionCompleted() {
        revokeFacebookPermissions();
    }

    /**
     * The server answered the log out with 401, so the session is already gone there: the stored
     * user data is cleared here and sign-in opens as after a successful log out.
     */
    public final void signOutLocally() {
        // User data is cleared before the permissions request and the sign-in screen.
        this.userSession.clearUserData();
        revokeFacebookPermissions();
    }
}

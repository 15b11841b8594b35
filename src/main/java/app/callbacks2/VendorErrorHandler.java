/*
 * Routes callbacks from AndroidX activity results, Play Services tasks, RxJava actions and
 * consumers, a Guava predicate and a datatransport critical section to one target object fixed at
 * construction. accept() and run() switch on kind to pick the target's type and the handling,
 * while the other interface methods ignore kind and each cast target to a single type. Many accept
 * branches take a Throwable and, when the presenter still has a view, put it into an error state
 * or show a message. Other branches save a user, count posts, append a page of conferences, toggle
 * a badge or enable a button. onSuccess routes a dynamic link for the main screen, and onComplete
 * uploads a changed Firebase installation id.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import chats.ui.ChatsPresenter;
import chats.ui.ChatsView;
import app.collection.ui.CollectionView;
import app.rx2.RxSchedulers;
import app.conferences.ConferencesPageView;
import app.data.UserPreferences;
import app.data.UserRepository;
import app.text.ErrorConsumers;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.UserSession;
import app.feed.presenter.PostActionsPresenter;
import globalpage.GlobalPagePresenter;
import globalpage.GlobalPageView;
import handlers.SuccessHandler;
import app.home.actions.HomeView;
import app.text.ShareLinks;
import app.logging2.ErrorReporter;
import app.mapping.CallbackDispatcher;
import app.model.Event;
import app.model.Event2;
import app.model.Post;
import app.model.ResponseWindow;
import app.model.User;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import pages.PagePresenter;
import pages.PageView;
import app.injection2.CreatePostView;
import profile.ProfileLoader;
import velnorix.VelnoRixView;
import rateapp.RateAppPresenter;
import rateapp.RateAppView;
import screens.ScreenPresenter;
import screens.ScreenView;
import com.google.common.base.Strings;
import app.support2.AppUtils;
import updates.InstallIdCallback;
import vendors.VendorsPageContract;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import workers.IndexedAction;
import workers.IndexedConsumer;

import com.google.gson.JsonObject;
import com.calmetix.app.App;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.HomeFragmentPresenter;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.schedule.ScheduleFragment;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback object; "kind" selects which target and handling applies.
public final class VendorErrorHandler implements androidx.activity.result.ActivityResultCallback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.OnCompleteListener, io.reactivex.functions.Action, io.reactivex.functions.Consumer, com.google.android.gms.tasks.OnSuccessListener, com.google.common.base.Predicate {
    /**
     * Selects which branch of accept() and run() applies, and so which type target must have. A kind
     * paired with the wrong target type fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * The object the callback acts on. Each interface method casts it to the type that method
     * expects, so it must match both the method the caller registers and kind.
     */
    public final Object target;

    // Handles an incoming dynamic link for the main screen.
    @Override
    public final void onSuccess(Object o) {
        // target must be a MainActivity here, and its presenter is cast to MainPresenter in every
        // branch below.
        BaseActivity activity = (MainActivity) this.target;
        com.google.firebase.dynamiclinks.PendingDynamicLinkData linkResult = (com.google.firebase.dynamiclinks.PendingDynamicLinkData) o;
        int defaultTab = MainActivity.DEFAULT_TAB;
        // A null link result or a missing link means no dynamic link arrived, so the app goes to
        // its normal start screen.
        if (linkResult == null || linkResult.getLink() == null) {
            ((MainPresenter) activity.presenter).routeToStartScreen();
        } else {
            MainPresenter mainPresenter = (MainPresenter) activity.presenter;
            Uri uri = linkResult.getLink();
            Objects.requireNonNull(mainPresenter);
            // Conference and collection links are checked first. They open ConferencesActivity
            // with the link as an extra, and NEW_TASK together with CLEAR_TASK drops the current
            // back stack so that screen starts a fresh task.
            if ((!ShareLinks.isConferenceUri(uri) && !ShareLinks.isCollectionUri(uri) ? 0 : 1) != 0) {
                ActivityNavigator navigator = mainPresenter.navigator;
                MvpView2 view = mainPresenter.view;
                Objects.requireNonNull(navigator);
                view.startActivity(new Intent(navigator.context, ConferencesActivity.class)
                        .putExtra(ConferencesActivity.EXTRA_DEEP_LINK, uri)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                Objects.requireNonNull(mainPresenter.conferenceStatus);
                // An id query parameter selects a conference. For example,
                // ?id=42&primarycolor=ff0000&logo=x saves conference id 42, stores the color
                // parsed from "#ff0000", stores "x" as the splash logo, and then fetches the
                // conference.
                if (!Strings.isNullOrEmpty(uri.getQueryParameter("id"))) {
                    ConferenceSettings conferenceSettings = mainPresenter.conferenceStatus;
                    Objects.requireNonNull(conferenceSettings);
                    int conferenceId;
                    try {
                        // A non-numeric id such as "abc" throws NumberFormatException. The error
                        // is reported, the user goes to the start screen, and nothing is saved or
                        // fetched.
                        conferenceId = Integer.parseInt(uri.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        ErrorReporter.debugThrowable(e);
                        mainPresenter.routeToStartScreen();
                        return;
                    }
                    // The id is saved before the color, the logo and the fetch are handled, so the
                    // fetch below runs against this conference.
                    conferenceSettings.saveConferenceId(conferenceId);
                    if (!Strings.isNullOrEmpty(uri.getQueryParameter("primarycolor"))) {
                        // The parameter carries the color without its leading '#', so the '#' is
                        // added before Color.parseColor. A malformed value is only reported, and
                        // the logo and fetch steps still run.
                        String color = "#" + uri.getQueryParameter("primarycolor");
                        try {
                            conferenceSettings.prefs.put(UserPreferences.PreferenceKey.conferencePrimaryColor, Color.parseColor(color));
                        } catch (IllegalArgumentException e) {
                            ErrorReporter.debugThrowable(e);
                        }
                    }
                    // The logo value is stored as the raw query string, without any parsing.
                    if (!Strings.isNullOrEmpty(uri.getQueryParameter("logo"))) {
                        conferenceSettings.prefs.put(UserPreferences.PreferenceKey.conferenceSplashLogo, uri.getQueryParameter("logo"));
                    }
                    io.reactivex.Single conferenceRequest = conferenceSettings.fetchConference();
                    // Wrapping the Single as a Completable drops the fetched value, so only
                    // success or failure reaches the callbacks.
                    io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(conferenceRequest);
                    // The fetch runs on the computation scheduler. Its completion and error
                    // callbacks are delivered on the main thread.
                    io.reactivex.Scheduler workScheduler = RxSchedulers.computationScheduler;
                    Objects.requireNonNull(workScheduler, "scheduler is null");
                    io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    // On completion, IndexedAction is given the presenter and the uri with
                    // selector 2. On error, IndexedConsumer is given the presenter with selector
                    // 18.
                    IndexedAction onComplete = new IndexedAction(mainPresenter, uri, 2);
                    IndexedConsumer onError = new IndexedConsumer(mainPresenter, 18);
                    io.reactivex.internal.observers.CallbackCompletableObserver callbackObserver = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
                    completable.subscribeOn(workScheduler).observeOn(mainScheduler).subscribe(callbackObserver);
                    // The observer is a Disposable, and storing it in userDisposable keeps a
                    // handle for cancelling the fetch.
                    mainPresenter.userDisposable = callbackObserver;
                } else {
                    // Without an id, a user already known to the session goes to the conferences
                    // list. Otherwise a token from the link is sent to the repository, and if
                    // there is no token the user goes to authentication.
                    String token = uri.getQueryParameter("token");
                    if (mainPresenter.session.hasUserId()) {
                        mainPresenter.navigator.openConferences(mainPresenter.view);
                    } else if (!Strings.isNullOrEmpty(token)) {
                        // The token update result is delivered on the main thread to
                        // SuccessHandler and CallbackDispatcher, both built with the presenter and
                        // selector 24. The subscription replaces compositeDisposable.
                        mainPresenter.compositeDisposable = mainPresenter.userRepository.updateFirebaseToken(token).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new SuccessHandler(mainPresenter, 24), new CallbackDispatcher(mainPresenter, 24));
                    } else {
                        mainPresenter.navigator.openAuth(mainPresenter.view);
                    }
                }
            }
        }
    }

    @Override
    public final void accept(Object o) {
        // The error view state is passed by the branches for kinds 11, 12, 23 and 25 and by the
        // default branch.
        MvpView2.ViewState errorState = MvpView2.ViewState.ERROR;
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            case 4:
                {
                    // The Pair's first element is the User that gets saved, and its second element
                    // is not read.
                    AuthSession authSession = (AuthSession) this.target;
                    androidx.core.util.Pair pair = (androidx.core.util.Pair) o;
                    authSession.userSession.saveUser((User) pair.first);
                    return;
                }
            case 5:
                {
                    FeedRepository feedRepository = (FeedRepository) this.target;
                    Post post = (Post) o;
                    UserSession userSession = feedRepository.session;
                    // Each post raises the stored posted-items count by one, so a stored 3 becomes
                    // 4.
                    int postedCount = userSession.getPostedItemsCount() + 1;
                    userSession.preferences.put(UserPreferences.PreferenceKey.postedItemsCount, postedCount);
                    return;
                }
            case 6:
                ((UserSession) this.target).saveUser((User) o);
                return;
            case 7:
                {
                    AccessCodePresenter accessCodePresenter = (AccessCodePresenter) this.target;
                    Integer integer = (Integer) o;
                    // If the invite repository asks for the welcome screen, it opens with a flag
                    // marking entry from the access code. Otherwise the main screen opens with the
                    // back stack cleared. The emitted Integer is not read.
                    if (accessCodePresenter.inviteRepository.shouldShowWelcome()) {
                        ActivityNavigator navigator = accessCodePresenter.uiHelper;
                        MvpView2 view = accessCodePresenter.view;
                        Objects.requireNonNull(navigator);
                        view.startActivity(new Intent(navigator.context, WelcomeScreenActivity.class)
                                .putExtra(WelcomeScreenActivity.EXTRA_FROM_ACCESS_CODE, true));
                    } else {
                        accessCodePresenter.uiHelper.openMainCleared(accessCodePresenter.view);
                    }
                    return;
                }
            case 8:
                // Error handling for kind 8 is delegated entirely to the attendees presenter's
                // static helper.
                AttendeesPagePresenter.handleError((AttendeesPagePresenter) this.target, (Throwable) o);
                return;
            case 9:
                {
                    VendorsPagePresenter vendorsPagePresenter = (VendorsPagePresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(vendorsPagePresenter);
                    // The error is reported before the view check, so it is logged even when the
                    // view is detached, and only the message display is skipped.
                    ErrorReporter.debugThrowable(e);
                    MvpView2 view = vendorsPagePresenter.view;
                    if (view != null) {
                        ((VendorsPageContract) view).showError(vendorsPagePresenter.vendorMapper.generalErrorMessage(e));
                    }
                    return;
                }
            case 11:
                {
                    ChatsPresenter chatsPresenter = (ChatsPresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(chatsPresenter);
                    ErrorReporter.debugThrowable(e);
                    MvpView2 view = chatsPresenter.view;
                    // With a view attached, the list switches to the error state first and then
                    // shows the mapped message.
                    if (view != null) {
                        ((ChatsView) view).showState(errorState);
                        chatsPresenter.view.showError(chatsPresenter.dateFormatter.generalErrorMessage(e).toString());
                    }
                    return;
                }
            case 12:
                {
                    CollectionPresenter collectionPresenter = (CollectionPresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(collectionPresenter);
                    ErrorReporter.debugThrowable(e);
                    MvpView2 view = collectionPresenter.view;
                    // Loading is hidden first, then the error state is passed through setListener,
                    // and then the mapped message is shown.
                    if (view != null) {
                        ((CollectionView) view).hideLoading();
                        collectionPresenter.view.setListener(errorState);
                        collectionPresenter.view.showError(collectionPresenter.tracker.generalErrorMessage(e).toString());
                    }
                    return;
                }
            case 13:
                {
                    ConferencesPagePresenter conferencesPagePresenter = (ConferencesPagePresenter) this.target;
                    androidx.core.util.Pair page = (androidx.core.util.Pair) o;
                    // A page that arrives after the view detaches is dropped. A null items list
                    // also causes the page to be dropped.
                    if (conferencesPagePresenter.view != null) {
                        List<Event> items = conferencesPagePresenter.items;
                        if (items != null) {
                            // The new conferences go into a new list that replaces items. page.second
                            // becomes the window for the next request.
                            List list = new java.util.ArrayList(items);
                            // The held items keep their order and the new page goes after them.
                            // For example, 10 held items and a page of 5 give a list of 15.
                            list.addAll((Collection) page.first);
                            conferencesPagePresenter.items = list;
                            conferencesPagePresenter.nextPage = (ResponseWindow) page.second;
                            conferencesPagePresenter.view.setLoadingMore(false);
                            ConferencesPageView view = conferencesPagePresenter.view;
                            List loaded = (List) page.first;
                            // Only the new page goes to appendConferences, not the merged list,
                            // along with indices the presenter computes from that page.
                            view.appendConferences(loaded, conferencesPagePresenter.computeIndices(loaded));
                        }
                    }
                    return;
                }
            case 14:
                {
                    Presenter presenter = (CreatePostPresenter) this.target;
                    Throwable e = (Throwable) o;
                    MvpView2 view = presenter.view;
                    // When a view is attached, it receives a ClearInputEvent. No error message is
                    // shown in this branch.
                    if (view != null) {
                        ((CreatePostView) view).showResult(new CreatePostAdapterItem.ClearInputEvent());
                    }
                    return;
                }
            case 15:
                {
                    // Submit is enabled only for non-empty text: length 0 disables it, and length
                    // 1 or more enables it.
                    Presenter presenter = (RateAppPresenter) this.target;
                    CharSequence sequence = (CharSequence) o;
                    ((RateAppView) presenter.view).setSubmitEnabled(sequence.length() <= 0 ? false : z);
                    return;
                }
            case 16:
                {
                    Presenter presenter = (GlobalPagePresenter) this.target;
                    User user = (User) o;
                    Objects.requireNonNull(presenter);
                    // The badge depends on the user's notification count. A null or zero count
                    // hides it, and a count such as 3 shows it with 3.
                    Integer count = user.getNotificationCount();
                    if (presenter.view != null) {
                        if (count != null && count.intValue() > 0) {
                            ((GlobalPageView) presenter.view).setBadgeVisible(true);
                            ((GlobalPageView) presenter.view).setBadgeCount(count);
                        } else {
                            ((GlobalPageView) presenter.view).setBadgeVisible(false);
                        }
                    }
                    return;
                }
            case 17:
                {
                    HomeFragmentPresenter homeFragmentPresenter = (HomeFragmentPresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(homeFragmentPresenter);
                    ErrorReporter.debugThrowable(e);
                    MvpView2 view = homeFragmentPresenter.view;
                    if (view != null) {
                        ((HomeView) view).showLongToast(homeFragmentPresenter.errorMapper.generalErrorMessage(e).toString());
                    }
                    return;
                }
            case 18:
                // Error handling for kind 18 is delegated to the presenter's static
                // showErrorState.
                DorlalinPresenter.showErrorState((DorlalinPresenter) this.target, (Throwable) o);
                return;
            case 20:
                {
                    MainPresenter mainPresenter = (MainPresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(mainPresenter);
                    ErrorReporter.debugThrowable(e);
                    // The error is reported, and the user is sent to the start screen only while a
                    // view is attached.
                    if (mainPresenter.view != null) {
                        mainPresenter.routeToStartScreen();
                    }
                    return;
                }
            case 22:
                {
                    ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                    User user = (User) o;
                    ProfilePresenter.Tab currentTab = profilePresenter.currentTab;
                    // The loaded user becomes the profile and its id becomes userId. Content
                    // renders only while a view is attached.
                    profilePresenter.profile = user;
                    profilePresenter.userId = user.getId();
                    if (currentTab != null) {
                        profilePresenter.currentTab = currentTab;
                    }
                    if (profilePresenter.view != null) {
                        profilePresenter.renderContent();
                    }
                    return;
                }
            case 23:
                {
                    VelnoRixPresenter velnoRixPresenter = (VelnoRixPresenter) this.target;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(velnoRixPresenter);
                    ErrorReporter.debugThrowable(e);
                    MvpView2 view = velnoRixPresenter.view;
                    // With a view attached, the error state goes through setPaginationListener and
                    // the data source's mapped message is shown.
                    if (view != null) {
                        ((VelnoRixView) view).setPaginationListener(errorState);
                        velnoRixPresenter.view.showError(velnoRixPresenter.dataSource.generalErrorMessage(e));
                    }
                    return;
                }
            case 25:
                {
                    ScreenPresenter screenPresenter = (ScreenPresenter) this.target;
                    Throwable e = (Throwable) o;
                    // Errors here map through getMessage into an error message on the screen, and
                    // this branch does not pass them to ErrorReporter.
                    MvpView2 view = screenPresenter.view;
                    if (view != null) {
                        ((ScreenView) view).showState(errorState);
                        screenPresenter.view.showErrorMessage(screenPresenter.errorMapper.getMessage(e));
                    }
                    return;
                }
            default:
                {
                    // Any kind not listed above lands here, so its target must be a PagePresenter.
                    // The view shows the error state and a load-error message.
                    PagePresenter pagePresenter = (PagePresenter) this.target;
                    Throwable e = (Throwable) o;
                    MvpView2 view = pagePresenter.view;
                    if (view != null) {
                        ((PageView) view).showState(errorState);
                        pagePresenter.view.showLoadError(pagePresenter.errorMapper.getMessage(e));
                    }
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // target is a Kotlin function that takes the ActivityResult. The check fails if it is
        // null, and otherwise the result is passed straight to it.
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        AppUtils.checkNotNullNullable(function, "$tmp0");
        function.invoke(result);
    }

    /**
     * Runs as a datatransport critical section that only asks the WorkInitializer to schedule its
     * contexts, and returns null as the section's result.
     */
    @Override
    public final Object execute() {
        ((WorkInitializer) this.target).ensureContextsScheduled();
        return null;
    }

    // Sends the Firebase installation id to the server when it differs from the stored one.
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        App app = (App) this.target;
        App instance = App.instance;
        Objects.requireNonNull(app);
        // A failed task is ignored and no request is sent.
        if (task.isSuccessful()) {
            String installId = (String) task.getResult();
            UserPreferences userPreferences = app.component.dataManager().userPreferences;
            // Starts as empty, so a missing value, or one whose read throws ClassCastException, is
            // compared as an empty string.
            Object storedId = "";
            try {
                storedId = userPreferences.preferences.get("firebase_install_id", String.class, "");
            } catch (ClassCastException e) {
                ErrorReporter.warn(e, "Unable to get data for key \"%s\"... falling back to default", "firebase_install_id");
            }
            // An update is sent only when the new id differs from the stored one. For example, a
            // stored "a" and a new "b" trigger it, while two equal ids do not.
            if (!((String) storedId).equals(installId)) {
                UserRepository userRepository = app.component.dataManager().userRepository;
                Objects.requireNonNull(userRepository.userCache);
                // The request body has the shape {"user":{"firebase_installation_id":id}}.
                JsonObject body = new JsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("firebase_installation_id", installId);
                body.add("user", user);
                io.reactivex.Single request = userRepository.updateUser(body);
                io.reactivex.Scheduler scheduler = RxSchedulers.computationScheduler;
                // The update is subscribed on the computation scheduler and observed on it. On
                // success it goes to InstallIdCallback with the app, the id and selector 1, and
                // errors go to ErrorConsumers.DEFAULT.
                app.disposables = (AtomicReference) request.observeOn(scheduler).subscribeOn(scheduler)
                        .subscribe(new InstallIdCallback(app, installId, 1), ErrorConsumers.DEFAULT);
            }
        }
    }

    @Override
    public final void run() {
        // Only kinds 3 and 10 have their own branches here. Every other kind reaches the default
        // branch and must carry a NotificationsPresenter.
        switch (kind) {
            // target is cast twice, so for kind 3 it must be a SinglePostPresenter that is also a
            // PostActionsView.
            case 3:
                ((SinglePostPresenter) (PostActionsPresenter.PostActionsView) this.target).onActionCompleted();
                return;
            case 10:
                {
                    ProfileLoader profileLoader = (ProfileLoader) this.target;
                    // Opens the main screen with the back stack cleared, using the loader's
                    // navigator and view.
                    profileLoader.navigator.openMainCleared(profileLoader.view);
                    return;
                }
            default:
                {
                    NotificationsPresenter notificationsPresenter = (NotificationsPresenter) this.target;
                    // When the action completes, the notifications view's loading indicator is
                    // turned off.
                    notificationsPresenter.view.setLoading(false);
                    return;
                }
        }
    }

    /**
     * Stores the pair. The interface the caller registers this object under decides which cast of
     * target applies.
     */
    public VendorErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean apply(Object o) {
        // Matches schedule items to the event's day. For example, an item with day id 2 passes
        // when the event's day id is also 2.
        Event2 event = (Event2) this.target;
        EventItem item = (EventItem) o;
        String pageArg = ScheduleFragment.PAGE_ARG;
        return item.getDayId() == event.getDayId();
    }
}

/*
 * Adapts one object to many callback interfaces from Play Services tasks, Firebase, Guava, RxJava
 * and the transport runtime, so a single instance can be passed wherever any of those callbacks is
 * expected. The constructor stores a target and a kind. Methods that handle several cases switch
 * on kind and cast both target and argument to the types that case needs, so the two must be
 * chosen together or a ClassCastException follows at call time. Methods without a switch ignore
 * kind. Many consumer branches turn a stream result or error into an update on a presenter's view,
 * often only while that view is attached.
 */
package app.dispatch;

import android.database.Cursor;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.ConferenceSettingsData;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.chats.discussion.DiscussionPresenter;
import com.calmetix.ui.chats.discussion.RecipientSuggestionAdapter;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.globalpage.GlobalPageFragment;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.main.MainPresenter;

import app.collection.ui.ItemPredicate;
import app.data.CompositeMapper;
import app.data.ConferenceRepositoryModule;
import app.data.UserPreferences;
import app.di.accesscode.AccessCodeView;
import app.discussion.handlers.DiscussionView;
import app.features.AnalyticsTracker;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.UserSession;
import app.feed.presenter.PostActionsPresenter;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordView;
import app.injection2.CreatePostView;
import app.maps.MapsPresenter;
import app.maps.MapsView;
import app.model.Attendance;
import app.model.Conversation;
import app.model.Event;
import app.model.Event2;
import app.model.NewsFeedItem;
import app.model.User;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import profile.ProfileLoader;
import app.singlepost.wiring.SinglePostView;
import app.ui.conferencedetail.ConferenceDetailPresenter;
import app.ui.editcomment.EditCommentPresenter;
import app.ui.editcomment.EditCommentView;
import app.ui.scheduledetail.SchedulePresenter;
import vendors.VendorsPageContract;
import globalpage.GlobalPagePresenter;
import globalpage.GlobalPageView;
import calmetix.presenters.awards.ChoiceAwardPresenter;
import calmetix.presenters.awards.ChoiceAwardView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

/**
 * Apart from its two final fields the object holds no state, so one instance can serve repeated
 * callbacks of the same kind.
 */
public final class ActionDispatcher implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnCompleteListener, io.reactivex.functions.Consumer, com.google.android.gms.tasks.OnFailureListener, com.google.common.base.Predicate, io.reactivex.functions.Action {

    /**
     * Selects the branch in execute(), apply() and accept(); a value that no case names falls to
     * that method's default branch.
     */
    public final int kind;

    /**
     * Receiver of the callback; its runtime type must match what the called method and the current
     * kind cast it to.
     */
    public final Object target;


    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The success value is not read; only the target's auto-init flag is consulted.
     */
    @Override
    public final void onSuccess(Object arg) {
        // Only starts the subscriber when auto-init is enabled; the subscriber itself skips the
        // start when it has nothing to work on or a sync is already running.
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        if (messaging.isAutoInitEnabled()) {
            messaging.setAutoInitEnabled(true);
        }
    }

    @Override
    public final Object execute() {
        // Kind 0 delegates to cleanUp(), every other kind to loadClientMetrics(); an unexpected kind silently takes the
        // default branch rather than failing.
        switch(kind) {
            case 0:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.EventStore) target).cleanUp();
            default:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) target).loadClientMetrics();
        }
    }

    /**
     * Walks every row of the cursor, reading column 0 as an int and column 1 as a string, and
     * records one dropped event with reason MAX_RETRIES_REACHED per row against the store. An
     * empty cursor records nothing. The cursor is only advanced, not closed, so closing it stays
     * with the caller.
     */
    public final Object execute(Object arg) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore dispatcher = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) target;
        Cursor cursor = (Cursor) arg;
        com.google.android.datatransport.Encoding logger = com.google.android.datatransport.Encoding.of("proto");
        // Throws a NullPointerException before any row is read if the store is null.
        Objects.requireNonNull(dispatcher);
        while (cursor.moveToNext()) {
            int tickId = cursor.getInt(0);
            String eventId1 = cursor.getString(1);
            dispatcher.recordLogEventDropped(tickId, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, eventId1);
        }
        return null;
    }

    /**
     * Mirrors a finished task onto the target completion source: a successful result is copied
     * over, otherwise the task's exception is. The try variants leave an already completed source
     * unchanged instead of throwing, so losing a race with another completer does not raise an
     * error.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource tcs = (com.google.android.gms.tasks.TaskCompletionSource) target;
        if (task.isSuccessful()) {
            tcs.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception, such as a cancelled one, throws here
            // instead of completing the source.
            Objects.requireNonNull(exception);
            tcs.trySetException(exception);
        }
        return null;
    }

    /**
     * Completes the source with null whatever the task's outcome, so waiters learn only that the
     * task finished, not whether it succeeded.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ((com.google.android.gms.tasks.TaskCompletionSource) target).trySetResult(null);
    }

    /**
     * Matching test chosen by kind; each branch casts both objects, so the argument must be of the
     * branch's type.
     */
    @Override
    public final boolean apply(Object arg) {
        switch(kind) {
            case 16:
                CharSequence constraint = (CharSequence) target;
                User text = (User) arg;
                // Case-insensitive substring match in the default locale: constraint "an" matches
                // a user named "Anna" because "anna" contains "an". An empty constraint matches
                // every user.
                return text.getName().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()));
            case 24:
                // News feed items match when their ids are equal under ==.
                return ((NewsFeedItem) arg).getId() == ((NewsFeedItem) target).getId();
            default:
                // The default branch treats both objects as attendance records and matches them by
                // id.
                return ((Attendance) arg).getId() == ((Attendance) target).getId();
        }
    }

    /**
     * Consumes stream values by kind; each branch expects its own target and argument types, and
     * several error branches log through Timber and show a message only while the presenter's view
     * is attached.
     */
    @Override
    public final void accept(Object arg) {
        switch(kind) {
            case 6:
                Throwable throwable = (Throwable) arg;
                PostActionsPresenter presenter = (PostActionsPresenter) target;
                Objects.requireNonNull(presenter);
                Timber.d(throwable);
                // In this branch the post-actions presenter's view field holds a
                // SinglePostPresenter, whose own view gets the toast; with no view attached the
                // message is dropped, but the error has already been logged.
                SinglePostPresenter singlePostPresenter = (SinglePostPresenter) presenter.view;
                MvpView2 singlePostView = singlePostPresenter.view;
                if (singlePostView != null) {
                    ((SinglePostView) singlePostView).showLongToast(singlePostPresenter.errorHandler.describe(throwable).toString());
                }
                return;
            case 7:
                // Persists the emitted user through the auth session's static helper.
                AuthSession.storeUser((AuthSession) target, (User) arg);
                return;
            case 8:
                ((ConferenceSettings) target).saveConference((Event) arg);
                return;
            case 9:
                ((UserSession) target).saveUser((User) arg);
                return;
            case 11:
                ConferenceRepositoryModule repository = (ConferenceRepositoryModule) target;
                JsonObject jsonObject = (JsonObject) arg;
                // Parses the raw conference JSON with the repository's Gson and caches only the
                // global-newsfeed switch. Absent settings count as false, so the cached flag is
                // written as false rather than left unset.
                ConferenceData data =
                        (ConferenceData) new app.parsing.JsonDeserializer(repository.parser.gson).parse(jsonObject, ConferenceData.class);
                ConferenceSettingsData settings = data.settings;
                boolean showGlobalNewsfeed = settings != null && settings.globalNewsfeed;
                repository.spacesCache.put(UserPreferences.PreferenceKey.conferenceGlobalNewsfeed, showGlobalNewsfeed);
                return;
            case 12:
                Throwable throwable1 = (Throwable) arg;
                AccessCodePresenter presenter1 = (AccessCodePresenter) target;
                MvpView2 accessCodeView = presenter1.view;
                // The error flag and text are set only for an attached view; the throwable is
                // logged either way.
                if (accessCodeView != null) {
                    ((AccessCodeView) accessCodeView).setErrorVisible(true);
                    ((AccessCodeView) presenter1.view).showEventText(presenter1.dataHelper.generalErrorMessage(throwable1));
                }
                Timber.d(throwable1);
                return;
            case 13:
                androidx.core.util.Pair state = (androidx.core.util.Pair) arg;
                VendorsPagePresenter presenter2 = (VendorsPagePresenter) target;
                MvpView2 vendorsView = presenter2.view;
                if (vendorsView != null) {
                    // Pagination is stored only while a view is attached, so a result arriving
                    // after detach leaves the previous pagination in place; its first element is
                    // the vendor list that is shown.
                    presenter2.pagination = state;
                    ((VendorsPageContract) vendorsView).setViewState(MvpView2.ViewState.CONTENT);
                    ((VendorsPageContract) presenter2.view).showVendors(presenter2.pagination.first);
                }
                return;
            case 14:
                ProfileLoader loader = (ProfileLoader) target;
                User loadedUser = (User) arg;
                // The profile view is tracked before any routing happens.
                loader.analytics.track(AnalyticsTracker.Event.Profile.VIEWED);
                // A conference id of -1 means none is selected, so the user is sent to the
                // conference list instead of fetching one.
                if (loader.signInProvider.getConferenceId() == -1) {
                    loader.router.openConferences(loader.view);
                } else {
                    // Fetches the selected conference, flat-maps it into a Completable with the
                    // loader-bound mapper and delivers the outcome on the main thread.
                    SingleSource singleApi = loader.signInProviderFactory.fetchConference(loader.signInProvider.getConferenceId());
                    CompositeMapper cls = new CompositeMapper(loader, 7);
                    Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    app.callbacks2.VendorErrorHandler vendorErrorHandler = new app.callbacks2.VendorErrorHandler(loader, 10);
                    app.metrics.db.AuthPresenterCallback authPresenterCallback = new app.metrics.db.AuthPresenterCallback(loader, 8);
                    // In RxJava's CallbackCompletableObserver the first argument receives the
                    // error and the second runs on completion.
                    io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(authPresenterCallback, vendorErrorHandler);
                    new io.reactivex.internal.operators.completable.CompletableObserveOn(new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(singleApi, cls), scheduler).subscribe(observer);
                    // The observer is kept on the loader as a Disposable so the pending request
                    // can be disposed later.
                    loader.retryDisposable = observer;
                }
                return;
            case 15:
                Throwable throwable2 = (Throwable) arg;
                DiscussionPresenter presenter3 = (DiscussionPresenter) target;
                org.threeten.bp.format.DateTimeFormatter logger = DiscussionPresenter.LOG;
                MvpView2 discussionView = presenter3.view;
                // Switches to the error state and shows the general message only for an attached
                // view.
                if (discussionView != null) {
                    ((DiscussionView) discussionView).setState(MvpView2.ViewState.ERROR);
                    ((DiscussionView) presenter3.view).setFormattedText(presenter3.tracker.generalErrorMessage(throwable2));
                }
                return;
            case 17:
                Presenter presenter4 = (ChoiceAwardPresenter) target;
                Throwable throwable3 = (Throwable) arg;
                ((ChoiceAwardView) presenter4.view).showLoadError(throwable3);
                return;
            case 18:
                // Swaps the emitted conversation into the presenter's collection through its
                // static helper.
                CollectionPresenter.replaceItem((CollectionPresenter) target, (Conversation) arg);
                return;
            case 19:
                // Error handling for the conference detail screen is delegated to the presenter's
                // static helper.
                ConferenceDetailPresenter.handleError((ConferenceDetailPresenter) target, (Throwable) arg);
                return;
            case 20:
                Presenter presenter5 = (CreatePostPresenter) target;
                Throwable throwable4 = (Throwable) arg;
                MvpView2 createPostView = presenter5.view;
                // The throwable's content is not shown; an attached view is only told to clear its
                // input.
                if (createPostView != null) {
                    ((CreatePostView) createPostView).showResult(new CreatePostAdapterItem.ClearInputEvent());
                }
                return;
            case 21:
                EditCommentPresenter presenter6 = (EditCommentPresenter) target;
                Throwable throwable5 = (Throwable) arg;
                Objects.requireNonNull(presenter6);
                Timber.d(throwable5);
                MvpView2 editCommentView = presenter6.view;
                // Returns to content and re-enables input so the user can edit and retry, then
                // shows the error text.
                if (editCommentView != null) {
                    ((EditCommentView) editCommentView).setViewState(MvpView2.ViewState.CONTENT);
                    ((EditCommentView) presenter6.view).setInputEnabled(true);
                    ((EditCommentView) presenter6.view).setText(presenter6.tracker.generalErrorMessage(throwable5));
                }
                return;
            case 23:
                BaseFragment fragment = (GlobalPageFragment) target;
                String postId = (String) arg;
                String str = GlobalPageFragment.fromFeedTag;
                Presenter presenter7 = (GlobalPagePresenter) fragment.presenter;
                ((GlobalPageView) presenter7.view).showRetry();
                ((GlobalPageView) presenter7.view).setTabSelected(false);
                return;
            case 26:
                // Error display is delegated to the presenter's static helper.
                DorlalinPresenter.showErrorMessage((DorlalinPresenter) target, (Throwable) arg);
                return;
            case 27:
                MainPresenter presenter8 = (MainPresenter) target;
                List list = (List) arg;
                if (presenter8.view != null) {
                    UserSession session = presenter8.session;
                    // While attached, persists whether the list has entries and passes the same
                    // value to the indicator before rebuilding the menu; an empty list stores
                    // false and passes false.
                    boolean hasEntries = !list.isEmpty();
                    session.preferences.put(UserPreferences.PreferenceKey.hasEntries, hasEntries);
                    presenter8.view.showIndicator(!list.isEmpty());
                    presenter8.refreshMenu();
                }
                return;
            case 28:
                MapsPresenter presenter9 = (MapsPresenter) target;
                Throwable throwable6 = (Throwable) arg;
                MvpView2 mapsView = presenter9.view;
                if (mapsView != null) {
                    ((MapsView) mapsView).setViewState(MvpView2.ViewState.ERROR);
                    ((MapsView) presenter9.view).showError(presenter9.tracker.generalErrorMessage(throwable6));
                }
                // Logged whether or not a view was attached.
                Timber.d(throwable6);
                return;
            default:
                SchedulePresenter presenter10 = (SchedulePresenter) target;
                androidx.core.util.Pair result = (androidx.core.util.Pair) arg;
                // The id is read before the session is replaced, so the lookup matches against the
                // current event.
                int eventId = presenter10.session.getId();
                if (presenter10.view != null) {
                    // Takes the first item in result.first that ItemPredicate accepts for that id
                    // and uses its media as the new session; with no match, orNull() leaves
                    // session null.
                    presenter10.session = (Event2) com.google.common.collect.FluentIterable.from((Iterable) result.first)
                            .firstMatch(new ItemPredicate(eventId, 2)).transform(item -> ((app.model.MediaReference) item).getMedia()).orNull();
                    // Rebinding after the swap makes the favorite icon reflect the updated event
                    // before the confirmation toast.
                    presenter10.bindFavoriteIcon();
                    presenter10.view.showLongToast(presenter10.resources.getString(R.string.this_event_was_added_to_your_schedule));
                }
                return;
        }
    }

    /**
     * Logs at error level, then fails the target Single emitter with the same exception.
     */
    @Override
    public final void onFailure(Exception exception) {
        io.reactivex.SingleEmitter ownPostObserver = (io.reactivex.SingleEmitter) target;
        Timber.e(exception);
        ownPostObserver.onError(exception);
    }

    /**
     * When a view is attached, shows the reset-password success toast and then closes the screen;
     * with no view nothing happens.
     */
    @Override
    public final void run() {
        Presenter presenter = (ForgotPasswordPresenter) target;
        MvpView2 view = presenter.view;
        if (view != null) {
            ((ForgotPasswordView) view).showLongToast(presenter.resources.getString(R.string.reset_password_success));
            ((ForgotPasswordView) presenter.view).close();
        }
    }
}

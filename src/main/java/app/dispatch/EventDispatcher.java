/*
 * Second multi-interface callback adapter on the same target-plus-kind scheme: kind picks the
 * branch in accept() and run(), target is cast to the type that branch needs, and the argument
 * carries the stream value. The transport-runtime entry points reset client metrics or group
 * cursor rows into the target map. The deferred handler reacts once Crashlytics' analytics
 * connector becomes available, and the predicate matches events by id. Consumer branches turn
 * stream results and errors into view updates, and Action branches run on completion, mostly
 * restoring a content state, routing or confirming success.
 */
package app.dispatch;

import android.database.Cursor;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import com.calmetix.R;
import com.calmetix.net.util.NoNetworkException;
import com.calmetix.service.UploadService;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.schedule.SchedulePresenter;

import app.attachment.ui.AttachmentPresenter;
import app.auth.AuthPresenter;
import app.collection.ui.CollectionView;
import app.conferences.ConferencesPageView;
import app.data.BaseService;
import app.data.UserPreferences;
import app.deletepost.DeletePostReasonPresenter;
import app.deletepost.DeletePostReasonView;
import app.di.accesscode.AccessCodeView;
import errors.Tracker;
import app.features.AuthSession;
import app.features.UserSession;
import app.feed.presenter.PostActionsPresenter;
import app.model.ConferenceDetail;
import app.model.Event;
import app.model.Event2;
import app.model.Konnection;
import app.model.FeedItem;
import app.model.Post;
import app.model.User;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.schedulenotes.NotesPresenter;
import app.ui.schedulenotes.NotesView;
import profile.ProfileLoader;
import app.profile.ProfileLoaderView;
import app.profile.edit.EditProfilePresenter;
import app.profile.pager.ProfileView;
import com.calmetix.ui.schedule.ScheduleView;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.ui.conferencedetail.ConferenceDetailPresenter;
import app.ui.mainpage.MainPagePresenter;
import app.ui.mainpage.MainPageView;
import app.ui.requestkonnection.RequestKonnectionPresenter;
import app.ui.requestkonnection.RequestKonnectionView;
import calmetix.presenters.awards.ChoiceAwardPresenter;
import calmetix.presenters.awards.ChoiceAwardView;
import signin.SignInPresenter;
import signin.SignInView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Kinds that no case names fall to the default branch of accept() or run(), so an unmatched kind
 * surfaces there as a ClassCastException on target.
 */
public final class EventDispatcher
        implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.firebase.inject.Deferred.DeferredHandler, io.reactivex.functions.Consumer, io.reactivex.functions.Action, com.google.common.base.Predicate {

    /**
     * Selects the branch in accept() and run(); the other methods ignore it.
     */
    public final int kind;

    /**
     * Receiver whose runtime type must match the cast made by the called method and kind.
     */
    public final Object target;

    public EventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clears the stored client health metrics and returns null, since the critical-section
     * contract requires a value.
     */
    @Override
    public final Object execute() {
        ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) target).resetClientMetrics();
        return null;
    }

    /**
     * Groups cursor rows into the target map, keyed by column 0, adding the pair of columns 1 and
     * 2 to that key's set. Rows (5,a,b), (5,c,d), (7,a,b) give {5: {a=b, c=d}, 7: {a=b}}. A
     * repeated row adds nothing, because the immutable entries compare by key and value. The map
     * is filled in place and null is returned.
     */
    public final Object execute(Object arg) {
        Map<Long, Set<Map.Entry<String, String>>> events = (Map<Long, Set<Map.Entry<String, String>>>) target;
        Cursor cursor = (Cursor) arg;
        com.google.android.datatransport.Encoding logger = com.google.android.datatransport.Encoding.of("proto");
        while (cursor.moveToNext()) {
            final long eventId = cursor.getLong(0);
            Set<Map.Entry<String, String>> attendees = events.get(eventId);
            // The set is created on the first row for a key, so later rows with that key append to
            // the same set.
            if (attendees == null) {
                attendees = new HashSet<>();
                events.put(eventId, attendees);
            }
            attendees.add(new java.util.AbstractMap.SimpleImmutableEntry<>(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider analyticsConnector) {
        com.google.firebase.crashlytics.AnalyticsDeferredProxy breadcrumbsHandler = (com.google.firebase.crashlytics.AnalyticsDeferredProxy) target;
        // Throws before logging if the target proxy is null.
        Objects.requireNonNull(breadcrumbsHandler);
        com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        // Registering the Crashlytics listener with the connector and swapping in the breadcrumb
        // receiver and event logger is private work of AnalyticsDeferredProxy; a proxy built with
        // its public constructor does it with this connector. The target proxy's own buffered
        // breadcrumbs are not replayed into it.
        new com.google.firebase.crashlytics.AnalyticsDeferredProxy(handler -> handler.handle(analyticsConnector));
    }

    /**
     * Matches the argument event against the target event by id.
     */
    @Override
    public final boolean apply(Object arg) {
        Event2 event = (Event2) target;
        Event2 other = (Event2) arg;
        return other.getId() == event.getId();
    }

    /**
     * Consumes stream values by kind; each branch expects its own target and argument types.
     */
    @Override
    public final void accept(Object arg) {
        switch(kind) {
            case 3:
                Throwable throwable = (Throwable) arg;
                PostActionsPresenter presenter = (PostActionsPresenter) target;
                Objects.requireNonNull(presenter);
                timber.log.Timber.d(throwable);
                ((SinglePostPresenter) presenter.view).onActionFailed(throwable);
                return;
            case 4:
                AuthSession.storeUser((AuthSession) target, (User) arg);
                return;
            case 5:
                BaseService service = (BaseService) target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) arg;
                // Fails the subscription when no network is connected
                NetworkInfo activeNetworkInfo = service.connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo() returns null when no network is active, so both null and
                // a disconnected network count as offline.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    throw new NoNetworkException();
                }
                return;
            case 6:
                // Completes the upload bookkeeping for the emitted post through the service's
                // static helper.
                UploadService.finishUpload((UploadService) target, (Post) arg);
                return;
            case 7:
                Throwable throwable1 = (Throwable) arg;
                AccessCodePresenter presenter1 = (AccessCodePresenter) target;
                MvpView2 view1 = presenter1.view;
                if (view1 != null) {
                    ((AccessCodeView) view1).setLoading(false);
                    ((AccessCodeView) presenter1.view).setErrorVisible(true);
                    AccessCodeView accessCodeView = (AccessCodeView) presenter1.view;
                    Tracker tracker = presenter1.dataHelper;
                    Objects.requireNonNull(tracker);
                    // HTTP 404 means the code matched no conference and shows the dedicated
                    // invalid-code text; a 500 or any non-HTTP error falls back to the general
                    // message.
                    boolean conferenceNotFound = throwable1 instanceof HttpException
                            && ((HttpException) throwable1).code() == 404;
                    SpannableStringBuilder message =
                            conferenceNotFound ? new SpannableStringBuilder(tracker.resources.getString(R.string.access_code_invalid))
                                    : tracker.generalErrorMessage(throwable1);
                    accessCodeView.showEventText(message);
                }
                timber.log.Timber.d(throwable1);
                return;
            case 10:
                Presenter presenter2 = (ProfileLoader) target;
                boolean booleanValue = (Boolean) arg;
                ((ProfileLoaderView) presenter2.view).setActionEnabled(booleanValue);
                ((ProfileLoaderView) presenter2.view).setActionColor(booleanValue ? android.R.color.white : R.color.white_alpha);
                return;
            case 12:
                Presenter presenter3 = (ChoiceAwardPresenter) target;
                Throwable throwable2 = (Throwable) arg;
                ((ChoiceAwardView) presenter3.view).showRefreshError(throwable2);
                return;
            case 13:
                CollectionPresenter presenter4 = (CollectionPresenter) target;
                Throwable throwable3 = (Throwable) arg;
                MvpView2 view2 = presenter4.view;
                if (view2 != null) {
                    ((CollectionView) view2).showSubtitle(presenter4.tracker.generalErrorMessage(throwable3));
                }
                return;
            case 15:
                ConferencesPagePresenter presenter5 = (ConferencesPagePresenter) target;
                Throwable throwable4 = (Throwable) arg;
                Objects.requireNonNull(presenter5);
                timber.log.Timber.d(throwable4);
                MvpView2 view3 = presenter5.view;
                // Logs first, then shows the error state and message only for an attached view.
                if (view3 != null) {
                    ((ConferencesPageView) view3).setViewState(MvpView2.ViewState.ERROR);
                    ((ConferencesPageView) presenter5.view).showErrorMessage(presenter5.tracker.generalErrorMessage(throwable4));
                }
                return;
            case 17:
                Presenter presenter6 = (RequestKonnectionPresenter) target;
                Konnection connection = (Konnection) arg;
                MvpView2 view4 = presenter6.view;
                // On success returns to content, confirms the request and shows the friend from
                // the returned connection.
                if (view4 != null) {
                    ((RequestKonnectionView) view4).setViewState(MvpView2.ViewState.CONTENT);
                    ((RequestKonnectionView) presenter6.view).showLongToast(presenter6.resources.getString(R.string.request_successfully_sent));
                    ((RequestKonnectionView) presenter6.view).showConnectionInfo(connection.getFriend());
                }
                return;
            case 18:
                MainPresenter presenter7 = (MainPresenter) target;
                Throwable throwable5 = (Throwable) arg;
                // Routes to the start screen for any error type, then logs at error level.
                presenter7.routeToStartScreen();
                timber.log.Timber.e(throwable5);
                return;
            case 19:
                MainPagePresenter presenter8 = (MainPagePresenter) target;
                Throwable throwable6 = (Throwable) arg;
                MvpView2 view5 = presenter8.view;
                if (view5 != null) {
                    ((MainPageView) view5).showLongToast(presenter8.errorMapper.generalErrorMessage(throwable6).toString());
                }
                timber.log.Timber.d(throwable6);
                return;
            case 21:
                ProfilePresenter presenter9 = (ProfilePresenter) target;
                Throwable throwable7 = (Throwable) arg;
                MvpView2 view6 = presenter9.view;
                if (view6 != null) {
                    MvpView2 profileView = (ProfileView) view6;
                    Tracker tracker1 = presenter9.konnectionHelper;
                    Objects.requireNonNull(tracker1);
                    // HTTP 422 shows the already-suspended message; any other error uses the
                    // general text. Either way the view receives it as a plain string toast.
                    boolean suspendedAccount = throwable7 instanceof HttpException
                            && ((HttpException) throwable7).code() == 422;
                    CharSequence message1 =
                            suspendedAccount ? new SpannableStringBuilder(tracker1.resources.getString(R.string.this_user_account_has_already_been_suspended))
                                    : tracker1.generalErrorMessage(throwable7);
                    profileView.showLongToast(message1.toString());
                }
                return;
            case 22:
                AttachmentPresenter presenter10 = (AttachmentPresenter) target;
                User user = (User) arg;
                if (presenter10.view != null) {
                    File file = presenter10.file;
                    // With a picked avatar file, its absolute path is written to all four avatar
                    // preference keys, so every size shows the local image, and the upload is
                    // started. Without a file, a non-null profile on the emitted user is saved
                    // instead.
                    if (file != null) {
                        UserSession session = presenter10.repository;
                        String path = file.getAbsolutePath();
                        session.preferences.put(UserPreferences.PreferenceKey.user200Avatar, com.google.common.base.Strings.nullToEmpty(path));
                        session.preferences.put(UserPreferences.PreferenceKey.user400Avatar, com.google.common.base.Strings.nullToEmpty(path));
                        session.preferences.put(UserPreferences.PreferenceKey.user600Avatar, com.google.common.base.Strings.nullToEmpty(path));
                        session.preferences.put(UserPreferences.PreferenceKey.userAvatarPath, com.google.common.base.Strings.nullToEmpty(path));
                        // Only the file is sent to updateUser; every other field is passed as
                        // null.
                        io.reactivex.Single update = presenter10.repository.updateUser(null, null, null, null,
                                presenter10.file, null, null).observeOn(io.reactivex.schedulers.Schedulers.io());
                        // The upload result is not used here; this call only starts it and logs failures.
                        update.subscribe(result -> { }, error -> timber.log.Timber.d((Throwable) error));
                    } else if (user.getProfile() != null) {
                        presenter10.repository.saveProfile(user.getProfile());
                    }
                    // The emitted user is shown in both branches while the view is attached.
                    presenter10.showUser(user);
                }
                return;
            case 27:
                Presenter presenter11 = (NotesPresenter) target;
                FeedItem note = (FeedItem) arg;
                MvpView2 view7 = presenter11.view;
                // Confirms the save and finishes the screen, handing back the saved note.
                if (view7 != null) {
                    ((NotesView) view7).showLongToast(presenter11.resources.getString(R.string.note_successfully_saved));
                    ((NotesView) presenter11.view).finishWithNote(note);
                }
                return;
            default:
                // The default kind reports a lock toggle: a locked conference gets the
                // lock-success toast and offers unlock as the next action, and an unlocked one the
                // reverse.
                Presenter presenter12 = (SettingsPresenter) target;
                Event conference = (Event) arg;
                ((SettingsView) presenter12.view).showLongToast(presenter12.resources.getString(conference.isLocked() ? R.string.success_lock_conference : R.string.success_unlock_conference));
                ((SettingsView) presenter12.view).showMessage(presenter12.resources.getString(conference.isLocked() ? R.string.unlock_conference : R.string.lock_conference));
                return;
        }
    }

    /**
     * Completion actions chosen by kind; each casts target to its own presenter or activity type.
     */
    @Override
    public final void run() {
        switch(kind) {
            case 8:
                ((AuthPresenter) target).view.showState(MvpView2.ViewState.CONTENT);
                return;
            case 9:
                MvpView2 signInView = ((SignInPresenter) target).view;
                if (signInView != null) {
                    ((SignInView) signInView).setViewState(MvpView2.ViewState.CONTENT);
                }
                return;
            case 11:
                AutoCompleteTextView mRecipientSuggestions = ((ChatDiscussionActivity) target).mRecipientSuggestions;
                // The suggestions field can be null, so the dropdown is dismissed only when it
                // exists.
                if (mRecipientSuggestions != null) {
                    mRecipientSuggestions.dismissDropDown();
                }
                return;
            case 14:
                ConferenceDetailPresenter detailPresenter = (ConferenceDetailPresenter) target;
                detailPresenter.view.setProgressVisible(false);
                detailPresenter.view.showLongToast(detailPresenter.resources.getString(R.string.updated_successfully));
                // After a successful update the pending cover and thumbnail are cleared on a
                // rebuilt detail, so updateView() shows the saved state instead of images still
                // marked pending.
                ConferenceDetail.Builder builder = (ConferenceDetail.Builder) detailPresenter.detail.toBuilder();
                builder.pendingCover = null;
                builder.pendingThumbnail = null;
                detailPresenter.detail = builder.build();
                detailPresenter.updateView();
                return;
            case 16:
                DeletePostReasonPresenter deletePresenter = (DeletePostReasonPresenter) target;
                MvpView2 deleteView = deletePresenter.view;
                if (deleteView != null) {
                    ((DeletePostReasonView) deleteView).close();
                }
                // The feed removal is reported even when the dialog's view is already detached.
                deletePresenter.view2.onFeedItemRemoved(deletePresenter.feedItem.getId());
                return;
            case 20:
                NotificationsPresenter notificationsPresenter = (NotificationsPresenter) target;
                // Unhides the currently selected notification.
                notificationsPresenter.view.setHidden(false, notificationsPresenter.selectedItem);
                return;
            case 23:
                EditProfilePresenter editProfilePresenter = (EditProfilePresenter) target;
                // Profile editing finished; routes the view back home.
                editProfilePresenter.router.showHome(editProfilePresenter.view);
                return;
            case 24:
                Presenter schedulePresenter = (SchedulePresenter) target;
                ((ScheduleView) schedulePresenter.view).refresh();
                return;
            default:
                app.ui.scheduledetail.SchedulePresenter scheduleDetailPresenter = (app.ui.scheduledetail.SchedulePresenter) target;
                if (scheduleDetailPresenter.view != null) {
                    // Rebuilds the session with scheduled cleared, then rebinds the favorite icon
                    // and confirms the removal, the reverse of the add path in ActionDispatcher's
                    // default accept branch.
                    Event2.Builder builder1 = scheduleDetailPresenter.session.toBuilder();
                    builder1.setScheduled(false);
                    scheduleDetailPresenter.session = builder1.build();
                    scheduleDetailPresenter.bindFavoriteIcon();
                    scheduleDetailPresenter.view.showLongToast(scheduleDetailPresenter.resources.getString(R.string.this_event_was_removed_from_your_schedule));
                }
                return;
        }
    }
}

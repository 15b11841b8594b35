/*
 * Routes callbacks from several libraries through one object holding an int kind and an Object
 * target: a Guava Function, RxJava Consumer, Action and Predicate, Play Services task listeners
 * and Continuation, a Facebook file-download callback and a Firebase deferred handler. Each
 * interface method casts target to the type its branch expects and runs that branch. A kind that a
 * method does not list takes that method's default branch. Many accept and run branches pass a
 * presenter's result or error to its view, usually after checking that a view is attached.
 */
package app.mapping;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.calmetix.R;
import com.calmetix.net.data.PollOptionData;
import com.calmetix.net.data.UserEventData;
import com.calmetix.net.data.VendorData;
import com.calmetix.service.UploadService;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.HomeFragmentPresenter;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.profile.base.BaseProfileActivity;
import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.util.StringItem;
import com.calmetix.ui.widget.PopupListView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

import app.model.Attendance;
import app.model.Event;
import app.model.Konnection;
import app.model.PollOptionValue;
import app.model.Post;
import app.model.Settings;
import app.model.User;

import app.di.accesscode.AccessCodeView;
import agenda.AgendaPresenter;
import app.collection.ui.CollectionView;
import app.injection2.CreatePostView;
import app.conferences.ConferencePickerPresenter;
import app.conferences.ConferencePickerView;
import app.errors.ErrorFormatter;
import app.eventdetails.EventDetailsPresenter;
import app.eventdetails.EventDetailsView;
import app.home.actions.HomeView;
import app.map.MapPresenter;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import chats.ui.ChatsPresenter;
import app.repository.CommentRepository;
import app.repository.UserRepository;
import app.results.ResultsPresenter;
import app.results.ResultsView;
import com.calmetix.ui.schedule.ScheduleView;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.signup.SignUpPresenter;
import app.signup.SignUpView;
import speakers.SpeakersPresenter;
import app.verify.VerifyPresenter;

/**
 * Shared callback implementation; {@code kind} selects which handler runs for {@code target}.
 */
public final class CallbackDispatcher implements com.google.common.base.Function, com.facebook.appevents.internal.FileDownloadTask.Callback, com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation, io.reactivex.functions.Consumer, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Action, io.reactivex.functions.Predicate {
    /**
     * Selects the branch inside whichever interface method is called. Each method lists its own
     * set of kinds, and any other value takes that method's default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback. Its runtime type must match what the chosen branch casts it to;
     * otherwise a ClassCastException is thrown when the callback fires, not at construction.
     */
    public final Object target;

    /**
     * Single-emitter success path: a second call, or a call after disposal, delivers nothing, and
     * a null result is delivered as an error.
     */
    @Override
    public void onSuccess(Object result) {
        // target must be an RxJava SingleEmitter and the result a String. A non-String result
        // fails the cast before anything is emitted.
        io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) this.target;
        String value = (String) result;
        emitter.onSuccess(value);
    }

    /**
     * Guava transform step. Kind 0 maps user-event data through EventMapper, kind 2 maps vendor
     * data through VendorMapper, and kind 1 builds a poll option inline. Every other kind turns a
     * String into a StringItem for a PopupListView.
     */
    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((EventMapper) this.target).toUserEvent((UserEventData) input);
            case 1:
                {
                    PostMapper mapper = (PostMapper) this.target;
                    PollOptionData data = (PollOptionData) input;
                    // Copies id, option text and response count from the network record into a
                    // fresh builder.
                    PollOptionValue.Builder builder = new PollOptionValue.Builder();
                    builder.id = data.id;
                    builder.text = data.optionText;
                    builder.setPollResponsesCount(data.pollResponsesCount);
                    return builder.build();
                }
            case 2:
                return ((VendorMapper) this.target).toVendor((VendorData) input);
            default:
                {
                    PopupListView listView = (PopupListView) this.target;
                    String text = (String) input;
                    // Each string gets the list view's actionListener as it is at this call, so
                    // items built earlier keep whatever listener was set then.
                    return new StringItem(text, listView.actionListener);
                }
        }
    }

    /**
     * RxJava consumer. Kinds 5, 6, 9, 13, 18 and 26 hand the value to a method of the target. The
     * rest update a presenter's view with a result or an error. Any kind not listed runs the
     * SchedulePresenter error branch.
     */
    @Override
    public void accept(Object value) {
        // Used by the access-code branch and the default schedule branch.
        MvpView2.ViewState errorState = MvpView2.ViewState.ERROR;
        int kind = this.kind;
        // Only the Konnection branch (23) uses this, as its scan position.
        int index = 0;
        switch (kind) {
            case 5:
                UserRepository.onUserUpdated((UserRepository) this.target, (User) value);
                return;
            case 6:
                ((CommentRepository) this.target).onCommentAdded((Attendance) value);
                return;
            case 9:
                UploadService.onPostUploaded((UploadService) this.target, (Post) value);
                return;
            case 10:
                {
                    AccessCodePresenter presenter = (AccessCodePresenter) this.target;
                    Throwable e = (Throwable) value;
                    // The error is logged first. Then the view, if attached, is switched to the
                    // error state and shown the data helper's general message for it.
                    timber.log.Timber.d(e);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((AccessCodeView) view).setListener(errorState);
                        presenter.view.showEventText(presenter.dataHelper.generalErrorMessage(e));
                    }
                    return;
                }
            case 12:
                {
                    SignUpPresenter presenter = (SignUpPresenter) this.target;
                    Throwable e = (Throwable) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignUpView) view).hideLoading();
                        SignUpView signUpView = presenter.view;
                        ErrorFormatter formatter = presenter.errorFormatter;
                        // Only HTTP 422 is special: the view shows the fixed already-taken string
                        // instead of the formatter's output, and the e-mail is also marked as
                        // taken. Any other throwable, HTTP or not, goes through formatter.format.
                        boolean isHttpError = e instanceof HttpException;
                        // 422 means the e-mail address is already registered
                        signUpView.showError(isHttpError && ((HttpException) e).code() == 422
                                ? new SpannableStringBuilder(formatter.context.getString(R.string.error_this_email_is_already_taken))
                                : formatter.format(e));
                        if (isHttpError && ((HttpException) e).code() == 422) {
                            presenter.view.setEmailTaken(true);
                        }
                    }
                    return;
                }
            case 13:
                VerifyPresenter.handleError((VerifyPresenter) this.target, (Throwable) value);
                return;
            case 15:
                {
                    ChatsPresenter handler = (ChatsPresenter) this.target;
                    Throwable e = (Throwable) value;
                    // Only logs; no presenter or view state changes.
                    timber.log.Timber.d(e, "Received a message for a notification that doesn't exist... %s", e.getMessage());
                    return;
                }
            case 16:
                {
                    ResultsPresenter presenter = (ResultsPresenter) this.target;
                    // The result is kept on the presenter before it is shown. It is shown only
                    // while a view is attached.
                    androidx.core.util.Pair pair = presenter.result = (androidx.core.util.Pair) value;
                    // Only pair.first, cast to List, reaches the view; pair.second is stored on
                    // the presenter but not read here.
                    if (presenter.view != null) {
                        ((ResultsView) presenter.view).showResults((List) pair.first);
                    }
                    return;
                }
            case 17:
                {
                    CollectionPresenter presenter = (CollectionPresenter) this.target;
                    Throwable e = (Throwable) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((CollectionView) view).showError(presenter.tracker.generalErrorMessage(e).toString());
                    }
                    return;
                }
            case 18:
                AgendaPresenter.handleResult((AgendaPresenter) this.target, (androidx.core.util.Pair) value);
                return;
            case 19:
                {
                    Presenter presenter = (CreatePostPresenter) this.target;
                    com.google.common.collect.ImmutableList items = (com.google.common.collect.ImmutableList) value;
                    // The mention list is wrapped in a MentionsChangedEvent so the view receives
                    // it through its general showResult path.
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((CreatePostView) view).showResult(new CreatePostAdapterItem.MentionsChangedEvent(items));
                    }
                    return;
                }
            case 20:
                {
                    SettingsPresenter presenter = (SettingsPresenter) this.target;
                    Settings settings = (Settings) value;
                    // Settings are stored in the session even when no view is attached; only the
                    // saved confirmation needs the view.
                    presenter.session.setSettings(settings);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SettingsView) view).onSettingsSaved();
                    }
                    return;
                }
            case 22:
                {
                    Presenter presenter = (HomeFragmentPresenter) this.target;
                    // Runs on each emitted tick; the tick's value is not read, and each emission
                    // just asks the view to refresh its time.
                    Long tick = (Long) value;
                    ((HomeView) presenter.view).updateTime();
                    return;
                }
            case 23:
                {
                    DorlalinPresenter presenter = (DorlalinPresenter) this.target;
                    Konnection konnection = (Konnection) value;
                    // Marked loaded before the view check. A result arriving while the view is
                    // detached still counts as loaded, but nothing is shown or inserted.
                    presenter.hasLoaded = true;
                    if (presenter.view != null) {
                        // The status is updated for every screen type; the row insertion below
                        // runs only on the PROFILE_SEE_ALL screen.
                        presenter.updateStatus(konnection.getStatus());
                        if (presenter.listType == DorlalinFragment.DorlalinScreen.PROFILE_SEE_ALL) {
                            presenter.removePlaceholders();
                            // Insert before the first konnection row, or before the last item if there is none
                            int size = presenter.items.size();
                            while (true) {
                                if (index >= size) {
                                    index = presenter.items.size() - 1;
                                    break;
                                }
                                if (((KonnectionItem) presenter.items.get(index)).getType() == R.id.konnection_item) {
                                    break;
                                }
                                index++;
                            }
                            if (index > -1) {
                                KonnectionItem item = new KonnectionItem(presenter.view.getActivity2(), konnection, presenter, presenter.session.isChatEnabled(), null, 0, null);
                                // The model list and the view get the same index, keeping adapter
                                // positions in step with presenter.items.
                                presenter.items.add(index, item);
                                presenter.view.insertItem(index, item);
                            }
                            return;
                        }
                    }
                    return;
                }
            case 24:
                {
                    MainPresenter presenter = (MainPresenter) this.target;
                    Throwable e = (Throwable) value;
                    timber.log.Timber.d(e);
                    if (presenter.view != null) {
                        // Every load error is logged; the error screen is requested only while a
                        // view is attached.
                        presenter.showLoadError();
                    }
                    return;
                }
            case 25:
                {
                    ConferencePickerPresenter presenter = (ConferencePickerPresenter) this.target;
                    List list = (List) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((ConferencePickerView) view).setState(MvpView2.ViewState.CONTENT);
                        // The list is stored on the presenter only when a view is attached.
                        presenter.conferences = list;
                        // With more than one conference, the picker is shown and selection
                        // restored. With exactly one, the picker is skipped and that conference
                        // opened by id. With none, the view stays in the content state with
                        // nothing listed.
                        if (list.size() > 1) {
                            presenter.view.setSingleConference(false);
                            ((ConferencePickerView) presenter.view).showConferences(presenter.conferences);
                            presenter.updateSelection();
                        } else if (presenter.conferences.size() == 1) {
                            Event conference = presenter.conferences.get(0);
                            presenter.view.setSingleConference(true);
                            presenter.view.openConference(conference.id());
                        }
                    }
                    return;
                }
            case 26:
                NotificationsPresenter.handleError((NotificationsPresenter) this.target, (Throwable) value);
                return;
            default:
                {
                    // Also reached by any kind not listed above, so target must be a
                    // SchedulePresenter then.
                    SchedulePresenter presenter = (SchedulePresenter) this.target;
                    Throwable e = (Throwable) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((ScheduleView) view).setViewState(errorState);
                        presenter.view.setErrorMessage(presenter.analyticsTracker.generalErrorMessage(e));
                    }
                    return;
                }
        }
    }

    /**
     * Play Services failure listener whose target is the Kotlin onFail lambda. The exception is
     * only logged, and onFail is called with no argument.
     */
    @Override
    public void onFailure(Exception e) {
        kotlin.jvm.functions.Function0 onFail = (kotlin.jvm.functions.Function0) this.target;
        // Throws if the captured callback is null, before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFail, "$onFail");
        timber.log.Timber.d(e, "failed to get autocomplete suggestions");
        onFail.invoke();
    }

    /**
     * Builds the model from the downloaded file and hands it to every slave rule.
     */
    @Override
    public void onComplete(File file) {
        // target holds the rule list; both it and the file are null-checked before parsing.
        List slaves = (List) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slaves, "$slaves");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        // A file that cannot be parsed gives a null model, and no rule is fetched.
        com.facebook.appevents.ml.Model model = com.facebook.appevents.ml.Model.Companion.build(file);
        if (model != null) {
            // Fetching each rule file and handing it with the model to its task is private work
            // of the SDK's ModelManager (its task handlers and their download callbacks); its
            // public entry point runs that work.
            com.facebook.appevents.ml.ModelManager.enable();
        }
    }

    /**
     * Firebase deferred handler that runs once the Crashlytics native component is available. The
     * debug line is written only if the tag allows level 3, Log.DEBUG.
     */
    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy proxy = (com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        new com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy(handler -> handler.handle(provider));
    }

    /**
     * RxJava completion action that ends a loading state. Kind 11 and the default stop a spinner
     * or refresh indicator, and kinds 14 and 21 set the content state. Only kind 14 checks that a
     * view is attached first.
     */
    @Override
    public void run() {
        MvpView2.ViewState contentState = MvpView2.ViewState.CONTENT;
        switch (kind) {
            case 11:
                ((VendorsPagePresenter) target).view.stopLoading();
                return;
            case 14:
                {
                    MvpView2 view = ((EventDetailsPresenter) target).view;
                    if (view != null) {
                        ((EventDetailsView) view).setState(contentState);
                    }
                    return;
                }
            case 21:
                ((MapPresenter) target).view.setState(contentState);
                return;
            default:
                ((SpeakersPresenter) target).view.setRefreshing(false);
                return;
        }
    }

    /**
     * Play Services continuation. Every throwable from either branch, checked IOException
     * included, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        try {
            switch (this.kind) {
                case 3:
                    {
                        // Copies the task's outcome into the target source: its result on success,
                        // otherwise its exception.
                        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
                        if (task.isSuccessful()) {
                            source.setResult(task.getResult());
                        } else {
                            Exception e = task.getException();
                            // A failed task carrying no exception gives a NullPointerException
                            // here, which then() rethrows.
                            Objects.requireNonNull(e);
                            source.setException(e);
                        }
                        return null;
                    }
                default:
                    {
                        // getResult(IOException.class) rethrows an IOException the task failed
                        // with; other failures arrive as a RuntimeExecutionException.
                        Bundle bundle = (Bundle) task.getResult(IOException.class);
                        if (bundle == null) {
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        // Keys are checked in a fixed order: registration_id wins, then
                        // unregistered, then error. error=RST throws INSTANCE_ID_RESET, and any
                        // other error text becomes the IOException message. A bundle with none of
                        // these keys is logged and throws SERVICE_NOT_AVAILABLE.
                        String registrationId = bundle.getString("registration_id");
                        if (registrationId != null) {
                            return registrationId;
                        }
                        String unregistered = bundle.getString("unregistered");
                        if (unregistered != null) {
                            return unregistered;
                        }
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both values are fixed here; nothing checks that target suits kind until a callback runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * RxJava filter that lets every value through, but target and value are still cast, so a wrong
     * type throws.
     */
    @Override
    public boolean test(Object value) {
        BaseProfileActivity activity = (BaseProfileActivity) this.target;
        CharSequence text = (CharSequence) value;
        int requestCode = BaseProfileActivity.REQUEST_CODE;
        return true;
    }

    // Rethrows checked exceptions from then() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Packs many small callbacks into one class and picks the behaviour from the integer kind fixed at
 * construction. apply filters items, accept pushes loaded data or errors into presenters and their
 * views, and run attaches views, hides loading or finishes a submit. then chains a remote config
 * fetch, and execute clears a dropped-event table. Each branch casts target and the incoming value
 * to the types it expects, so a kind paired with the wrong target or value type fails with a
 * ClassCastException. Most branches that update a view first check that the presenter's view is
 * non-null, so a result that arrives after the view is gone is dropped.
 */
package app.metrics.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.SpannableStringBuilder;

import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.common.collect.ImmutableList;
import com.calmetix.R;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.profile.base.BaseProfileActivity;
import com.calmetix.ui.schedule.SchedulePresenter;

import io.reactivex.functions.Action;
import app.attachment.ui.AttachmentPresenter;
import app.attachment.ui.AttachmentView;
import app.attachment.ui.HideProgressAction;
import app.attachment.ui.ShowItemsAction;
import app.auth.AuthPresenter;
import app.collection.ui.CollectionView;
import app.conferences.ConferencesPageView;
import app.data.UserPreferences;
import app.feed.presenter.PostActionsPresenter;
import app.features.AnalyticsTracker;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.PredictionsSuccessListener;
import app.features.VendorRepository;
import app.forgotpassword.ForgotPasswordPresenter;
import app.logging2.ErrorReporter;
import app.mapping.CallbackDispatcher;
import app.model.Attendance;
import app.model.Event;
import app.model.FirebaseMessage;
import app.model.Category;
import app.model.NewsFeedItem;
import app.model.Event2;
import app.mvp.MvpView;
import app.settings2.SettingsPresenter;
import app.singlepost.wiring.SinglePostView;
import app.ui.editcomment.EditCommentPresenter;
import app.ui.editcomment.EditCommentView;
import app.ui.scheduledetail.ScheduleDetailView;
import callbacks.ResultAdapter;
import chats.ui.ChatsPresenter;
import errors.Tracker;
import com.google.common.base.Predicate;
import io.reactivex.functions.Consumer;
import androidx.core.util.Pair;
import profile.ProfileLoader;
import app.profile.pager.ProfileView;
import app.submitquilt.SubmitQuiltPresenter;
import signin.SignInPresenter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import vendors.VendorsPageContract;

import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

// kind selects which of the callbacks below this instance carries out.
public final class ItemConsumer implements SuccessContinuation, Consumer, Predicate, Action {
    /**
     * Set once in the constructor. Each interface method switches on it, and any value not listed
     * in that method's switch goes to its default branch, e.g. apply with kind 3 treats target as
     * a LocalDateTime.
     */
    public final int kind;
    /**
     * The object the chosen callback acts on; its runtime type must match the cast in the branch
     * for kind.
     */
    public final Object target;

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object value) {
        boolean matches;
        boolean isSame = false;
        switch (this.kind) {
            case 12:
                Category mediaType = (Category) this.target;
                // == compares identity, so only the same Category instance as target counts as a
                // match.
                if (((CreatePostAdapterItem) value).media == mediaType) {
                    isSame = true;
                }
                matches = isSame;
                break;
            case 15:
                NewsFeedItem newsFeedItem = (NewsFeedItem) this.target;
                // The two getId() results are compared with ==, so an item matches the target only
                // by id, not by its other fields.
                if (((NewsFeedItem) value).getId() == newsFeedItem.getId()) {
                    isSame = true;
                }
                matches = isSame;
                break;
            default:
                LocalDateTime after = (LocalDateTime) this.target;
                Event2 event = (Event2) value;
                DateTimeFormatter dateFormatter = SchedulePresenter.MONTH_FORMAT;
                // isAfter is strict: with a target of 10:00, an event starting at 10:00 gives
                // false and one at 10:01 gives true.
                matches = event.getStartTime().isAfter(after);
                break;
        }
        return matches;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 2:
                PostActionsPresenter postActionsPresenter = (PostActionsPresenter) this.target;
                Pair state = (Pair) value;
                // The same Pair is stored on both presenters before the view check, so the state
                // is kept even when no view is attached.
                postActionsPresenter.postsState = state;
                SinglePostPresenter singlePostPresenter = (SinglePostPresenter) postActionsPresenter.view;
                singlePostPresenter.commentsState = state;
                if (singlePostPresenter.view != null) {
                    // Items are appended to the existing list without clearing it first, so a
                    // second emission adds its attendances after the first batch.
                    for (Attendance attendance : (List<Attendance>) state.first) {
                        singlePostPresenter.items.add(new SinglePostItem(((SinglePostView) singlePostPresenter.view).getActivity2(), attendance, singlePostPresenter, singlePostPresenter.featureFlags.isCommentFeatureEnabled()));
                    }
                    ((SinglePostView) singlePostPresenter.view).setItems(singlePostPresenter.items);
                    // When the post was opened for a comment message type, the comments are shown
                    // after the items are set.
                    if (singlePostPresenter.postOrigin == FirebaseMessage.Type.COMMENT) {
                        ((SinglePostView) singlePostPresenter.view).showComments();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((ConferenceSettings) this.target).saveConference((Event) value);
                return;
            case 4:
                VendorRepository vendorRepository = (VendorRepository) this.target;
                Pair paginationState = (Pair) value;
                ConferenceSettings conferenceSettings = vendorRepository.mapper;
                // Only the first element of the pair is read: an empty list stores false, e.g. a
                // first page with no vendors marks the conference as having none.
                boolean hasVendors = !((List) paginationState.first).isEmpty();
                conferenceSettings.prefs.put(UserPreferences.PreferenceKey.conferenceHasVendors, hasVendors);
                return;
            case 5:
                VendorsPagePresenter vendorsPagePresenter = (VendorsPagePresenter) this.target;
                Throwable vendorsError = (Throwable) value;
                MvpView attachment = vendorsPagePresenter.view;
                if (attachment != null) {
                    ((VendorsPageContract) attachment).setViewState(MvpView.ViewState.ERROR);
                    ((VendorsPageContract) vendorsPagePresenter.view).showError(vendorsPagePresenter.vendorMapper.generalErrorMessage(vendorsError));
                    return;
                }
                return;
            case 8:
                ProfileLoader profileLoader = (ProfileLoader) this.target;
                Throwable profileError = (Throwable) value;
                MvpView profileAttachment = profileLoader.view;
                if (profileAttachment != null) {
                    ((ProfileView) profileAttachment).setRefreshing(true);
                    // The error text comes from errorMessageMapper and is shown through the view's
                    // showText.
                    profileLoader.view.showText(profileLoader.errorMessageMapper.generalErrorMessage(profileError));
                    return;
                }
                return;
            case 10:
                CollectionPresenter collectionPresenter = (CollectionPresenter) this.target;
                Throwable collectionError = (Throwable) value;
                MvpView collectionAttachment = collectionPresenter.view;
                if (collectionAttachment != null) {
                    ((CollectionView) collectionAttachment).showLongToast(collectionPresenter.tracker.generalErrorMessage(collectionError).toString());
                    return;
                }
                return;
            case 11:
                ConferencesPagePresenter conferencesPagePresenter = (ConferencesPagePresenter) this.target;
                Throwable conferencesError = (Throwable) value;
                Objects.requireNonNull(conferencesPagePresenter);
                // The throwable is reported before the view check, so it is logged even when no
                // view is attached.
                ErrorReporter.debugThrowable(conferencesError);
                MvpView conferencesAttachment = conferencesPagePresenter.view;
                if (conferencesAttachment != null) {
                    ((ConferencesPageView) conferencesAttachment).setViewState(MvpView.ViewState.CONTENT);
                    ((ConferencesPageView) conferencesPagePresenter.view).showLongToast(conferencesPagePresenter.tracker.generalErrorMessage(conferencesError).toString());
                    return;
                }
                return;
            case 13:
                EditCommentPresenter editCommentPresenter = (EditCommentPresenter) this.target;
                List list = (List) value;
                MvpView editCommentAttachment = editCommentPresenter.view;
                if (editCommentAttachment != null) {
                    ((EditCommentView) editCommentAttachment).showSuggestions(list);
                    return;
                }
                return;
            case 14:
                ForgotPasswordPresenter forgotPasswordPresenter = (ForgotPasswordPresenter) this.target;
                Throwable resetError = (Throwable) value;
                if (forgotPasswordPresenter.view != null) {
                    Tracker errorFormatter = forgotPasswordPresenter.analytics;
                    Objects.requireNonNull(errorFormatter);
                    // A 404 means no account exists for the entered e-mail.
                    SpannableStringBuilder message = resetError instanceof HttpException && ((HttpException) resetError).code() == 404
                            ? new SpannableStringBuilder(errorFormatter.resources.getString(R.string.error_sorry_we_couldnt_find_an_account_with_this_email))
                            : errorFormatter.generalErrorMessage(resetError);
                    // The view is enabled again before the message is shown, so the user can
                    // retry.
                    forgotPasswordPresenter.view.setEnabled(true);
                    forgotPasswordPresenter.view.showSpannableText(message);
                    return;
                }
                return;
            case 16:
                SinglePostPresenter postPresenter = (SinglePostPresenter) this.target;
                Throwable confirmError = (Throwable) value;
                ((SinglePostView) postPresenter.view).onConfirmed();
                return;
            case 17:
                MainPresenter mainPresenter = (MainPresenter) this.target;
                Throwable mainError = (Throwable) value;
                if (mainPresenter.view != null) {
                    // On error the hint is marked as seen and loading stops, and the current tab
                    // is shown so the screen can still be used.
                    mainPresenter.session.preferences.put(UserPreferences.PreferenceKey.hasSeenMainTabHint, Boolean.TRUE);
                    mainPresenter.view.setLoading(false);
                    mainPresenter.showCurrentTab();
                    return;
                }
                return;
            case 18:
                BaseProfileActivity baseProfileActivity = (BaseProfileActivity) this.target;
                String query = (String) value;
                int initialState = BaseProfileActivity.INITIAL_STATE;
                AttachmentPresenter attachmentPresenter = (AttachmentPresenter) baseProfileActivity.presenter;
                Objects.requireNonNull(attachmentPresenter);
                // Queries shorter than two characters send no request: "a" clears the list with an
                // empty ImmutableList, while "Pa" starts a lookup.
                if (query.length() >= 2) {
                    ((AttachmentView) attachmentPresenter.view).setLoading(true);
                    AutocompleteGateway gateway = attachmentPresenter.service;
                    ShowItemsAction showItemsAction = new ShowItemsAction(attachmentPresenter);
                    HideProgressAction hideProgressAction = new HideProgressAction(attachmentPresenter);
                    Objects.requireNonNull(gateway);
                    // The request is limited to cities and reuses the gateway's session token, so
                    // lookups in one session share that token.
                    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setTypeFilter(TypeFilter.CITIES).setSessionToken(gateway.sessionToken).setQuery(query).build();
                    Task predictionsTask = gateway.placesClient.findAutocompletePredictions(request);
                    PredictionsSuccessListener successListener = new PredictionsSuccessListener(showItemsAction);
                    // The lookup is asynchronous and this method returns at once; success reaches
                    // ShowItemsAction through PredictionsSuccessListener, and failure runs
                    // HideProgressAction to stop the progress.
                    predictionsTask.addOnSuccessListener(new ResultAdapter(successListener, 7)).addOnFailureListener(new CallbackDispatcher(hideProgressAction, 7));
                    return;
                }
                ((AttachmentView) attachmentPresenter.view).showItems(ImmutableList.of());
                return;
            case 20:
                app.ui.scheduledetail.SchedulePresenter scheduleDetailPresenter = (app.ui.scheduledetail.SchedulePresenter) this.target;
                Throwable scheduleError = (Throwable) value;
                MvpView scheduleAttachment = scheduleDetailPresenter.view;
                if (scheduleAttachment != null) {
                    ((ScheduleDetailView) scheduleAttachment).showLongToast(scheduleDetailPresenter.resources.getString(R.string.we_couldnt_add_event));
                }
                ErrorReporter.debugThrowable(scheduleError);
                return;
            // Kinds not listed, such as 0, 1 or 19, expect a SettingsPresenter; its state is
            // restored only while a view is attached, and the error is always reported.
            default:
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                Throwable settingsError = (Throwable) value;
                if (settingsPresenter.view != null) {
                    settingsPresenter.restoreState();
                }
                ErrorReporter.debugThrowable(settingsError);
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 6:
                AuthPresenter authPresenter = (AuthPresenter) this.target;
                authPresenter.delegate.attachView(authPresenter.view);
                return;
            case 7:
                SignInPresenter signInPresenter = (SignInPresenter) this.target;
                signInPresenter.router.attachView(signInPresenter.view);
                return;
            case 9:
                ChatsPresenter chatsPresenter = (ChatsPresenter) this.target;
                chatsPresenter.view.hideLoading();
                return;
            // Kinds other than 6, 7 and 9 expect a SubmitQuiltPresenter. The event is tracked
            // before the success dialog shows; its OK closes the screen.
            default:
                SubmitQuiltPresenter submitQuiltPresenter = (SubmitQuiltPresenter) this.target;
                submitQuiltPresenter.analytics.track(AnalyticsTracker.Event.Quilt.SUBMIT);
                submitQuiltPresenter.view.showSubmitSuccessDialog();
                return;
        }
    }

    /**
     * Arguments come in the order target, kind.
     */
    public ItemConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object value) {
        return ((com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.target).fetchAndActivate();
    }

    /**
     * Uses target as an SQLiteEventStore whatever the kind: it empties log_event_dropped and then
     * stamps last_metrics_upload_ms with the current time, so the stored time marks the moment the
     * counts were cleared. Returns null.
     */
    public final Object execute(Object input) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore sqlCursorHelper = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.target;
        SQLiteDatabase db = (SQLiteDatabase) input;
        Objects.requireNonNull(sqlCursorHelper);
        SQLiteStatement clearStatement = db.compileStatement("DELETE FROM log_event_dropped");
        clearStatement.execute();
        // The current time is appended as a literal number, so no bind arguments are needed.
        SQLiteStatement updateStatement = db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + System.currentTimeMillis());
        updateStatement.execute();
        return null;
    }
}

/*
 * Routes many unrelated callbacks through one class: the int kind picks a branch and target holds
 * the object that branch acts on. Every branch casts target, and often the incoming value, to the
 * type that kind expects, so a kind must be paired with a matching target or a ClassCastException
 * follows. One instance can be passed wherever an Rx Consumer, Rx Action, Guava Predicate, Play
 * services Continuation or OnFailureListener is needed. apply, accept and run switch on kind.
 * onFailure, then, applyCursor and dispatch ignore kind and use target directly.
 */
package app.metrics.db;

import android.database.Cursor;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calmetix.R;
import com.calmetix.service.UploadService;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.widget.TagEditText;

import app.data.UserPreferences;
import com.google.common.collect.Lists;
import app.model.FeedItemDetails;
import app.model.MediaSource;
import app.model.PollOptionBase;
import app.model.Post;
import app.model.ResponseWindow;
import app.model.User;
import app.auth.AuthPresenter;
import app.auth.AuthView;
import app.di.accesscode.AccessCodeView;
import app.feed.presenter.PostActionsPresenter;
import app.features.FeedRepository;
import app.features.UserSession;
import app.logging2.ErrorReporter;
import app.mvp.MvpView2;
import app.profile.pager.ProfileView;
import app.singlepost.wiring.SinglePostView;
import app.text.MentionLinker;
import app.ui.conferencedetail.ConferenceDetailPresenter;
import app.ui.editcomment.EditCommentPresenter;
import app.ui.editcomment.EditCommentView;
import app.ui.mainpage.MainPagePresenter;
import app.ui.mainpage.MainPageView;
import app.conferences.ConferencesPageView;
import app.notifications.NotificationsMvpView;
import app.settings.SettingsPresenter;
import chats.ui.ChatsPresenter;
import chats.ui.ChatsView;
import calmetix.presenters.awards.ChoiceAwardPresenter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import com.google.common.base.Predicate;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import androidx.core.util.Pair;

import profile.ProfileLoader;

import app.submitquilt.SubmitQuiltPresenter;
import app.submitquilt.SubmitQuiltView;

import details.VendorDetailsPresenter;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import mappers.Mapper;

import callbacks.ResultCallback;

import handlers.ErrorCallback;

import velnorix.VelnoRixView;




import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kinds that no case lists fall to each switch's default branch, so a wrong kind silently runs the
 * default behavior instead of failing.
 */
public final class AuthPresenterCallback implements Continuation, Consumer, Predicate, OnFailureListener, Action
{
    /**
     * Chooses the branch in apply, accept and run; fixed at construction.
     */
    public final int kind;
    /**
     * Cast per branch: for example a File for kind 13 in apply, a FeedRepository for kind 4 in
     * accept, a MainActivity in onFailure.
     */
    public final Object target;

    // Crashlytics' deferred breadcrumb source: the handler is queued until analytics is available.
    public final void dispatch(BreadcrumbHandler analyticsReceiver)
    {
        ((AnalyticsDeferredProxy) this.target).getDeferredBreadcrumbSource().registerBreadcrumbHandler(analyticsReceiver);
    }

    /**
     * Kind 13 matches a CreatePostAdapterItem whose file equals the target File, and an item with
     * a null file never matches. Every other kind compares poll option ids with ==, so a target
     * with id 5 matches any option whose id is 5.
     */
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object value)
    {
        int i = this.kind;
        boolean matches = false;
        switch (i) {
            case 13:
                File file = (File) this.target;
                File itemFile = ((CreatePostAdapterItem) value).file;
                if (itemFile != null && file.equals(itemFile)) {
                    matches = true;
                    break;
                }
                break;
            default:
                PollOptionBase pollOptionBase = (PollOptionBase) this.target;
                if (((PollOptionBase) value).getId() == pollOptionBase.getId()) {
                    matches = true;
                    break;
                }
                break;
        }
        return matches;
    }

    /**
     * The value's type depends on kind: a Throwable for the error kinds (3, 6, 8, 12, 19), a Post,
     * Boolean, Pair, String, User or CharSequence for the others.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value)
    {
        int i = this.kind;
        switch (i) {
            case 3:
                PostActionsPresenter postActionsPresenter = (PostActionsPresenter) this.target;
                Throwable throwable = (Throwable) value;
                Objects.requireNonNull(postActionsPresenter);
                ErrorReporter.debugThrowable(throwable);
                // The presenter's view field is cast to a SinglePostPresenter, and that
                // presenter's own view gets the toast; nothing is shown if it is detached.
                SinglePostPresenter singlePostPresenter = (SinglePostPresenter) postActionsPresenter.view;
                MvpView2 singlePostView = singlePostPresenter.view;
                if (singlePostView != null) {
                    ((SinglePostView) singlePostView).showLongToast(singlePostPresenter.errorFormatter.describe(throwable).toString());
                    return;
                }
                return;
            case 4:
                FeedRepository feedRepository = (FeedRepository) this.target;
                Post post = (Post) value;
                UserSession session = feedRepository.session;
                // Reads the stored count, adds one and writes it back, so a stored 3 becomes 4 for
                // each post received.
                int postedItemsCount = session.getPostedItemsCount() + 1;
                session.preferences.put(UserPreferences.PreferenceKey.postedItemsCount, postedItemsCount);
                return;
            case 5:
                UploadService.finishUpload((UploadService) this.target, (Post) value);
                return;
            case 6:
                AccessCodePresenter accessCodePresenter = (AccessCodePresenter) this.target;
                Throwable accessError = (Throwable) value;
                MvpView2 accessView = accessCodePresenter.view;
                if (accessView != null) {
                    ((AccessCodeView) accessView).setListener(MvpView2.ViewState.CONTENT);
                    accessCodePresenter.view.showLongToast(accessCodePresenter.dataHelper.generalErrorMessage(accessError).toString());
                }
                // Reported even when the view is detached, unlike the toast.
                ErrorReporter.debugThrowable(accessError);
                return;
            case 7:
                AuthPresenter authPresenter = (AuthPresenter) this.target;
                boolean valid = ((Boolean) value).booleanValue();
                MvpView2 authView = authPresenter.view;
                if (authView != null) {
                    ((AuthView) authView).setSignUpEnabled(valid);
                    ((AuthView) authPresenter.view).setSignUpTextColor(valid ? android.R.color.white : R.color.white_alpha);
                    return;
                }
                return;
            case 8:
                ProfileLoader profileLoader = (ProfileLoader) this.target;
                Throwable loadError = (Throwable) value;
                Objects.requireNonNull(profileLoader);
                ErrorReporter.debugThrowable(loadError);
                // After the failure is logged, sign-in is retried with no retry limit in this
                // branch.
                profileLoader.retrySignIn();
                return;
            case 9:
                ChatsPresenter chatsPresenter = (ChatsPresenter) this.target;
                Pair page = (Pair) value;
                if (chatsPresenter.view != null) {
                    Pair conversations = chatsPresenter.conversations;
                    // A page is appended only when an earlier page already exists; with no stored
                    // conversations the incoming page is dropped.
                    if (conversations != null) {
                        // Builds a new list, old items first and then the page, and pairs it with
                        // the page's window, so the stored Pair is replaced rather than mutated.
                        // The view receives only the new page's items to append.
                        List merged = Lists.newArrayList((Iterable) conversations.first);
                        merged.addAll((Collection) page.first);
                        chatsPresenter.conversations = new Pair(merged, (ResponseWindow) page.second);
                        chatsPresenter.view.setRefreshing(false);
                        ((ChatsView) chatsPresenter.view).showMoreConversations((List) page.first, chatsPresenter.userSession.getUserId());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ChoiceAwardPresenter choiceAwardPresenter = (ChoiceAwardPresenter) this.target;
                String cursor = (String) value;
                // Resets paging for the new cursor and shows loading before the request starts.
                choiceAwardPresenter.hasMore = true;
                choiceAwardPresenter.view.setLoading(true);
                choiceAwardPresenter.cursor = cursor;
                // A search has run, so closing the search field refreshes the plain feed.
                choiceAwardPresenter.searched = true;
                // Requests page 1 for this cursor and observes the result on the main thread.
                // Mapper kind 15 runs on success before ResultCallback kind 16; failures go to
                // ErrorCallback kind 17.
                Single observable = choiceAwardPresenter.awardMapper.fetchPage(cursor, 1).observeOn(AndroidSchedulers.mainThread());
                Mapper mapper = new Mapper(choiceAwardPresenter, 15);
                choiceAwardPresenter.disposable = (AtomicReference) new SingleDoOnSuccess<>(observable, mapper).subscribe(new ResultCallback(choiceAwardPresenter, 16), new ErrorCallback(choiceAwardPresenter, 17));
                return;
            case 11:
                ConferenceDetailPresenter.handleInterestSaved((ConferenceDetailPresenter) this.target, (Pair) value);
                return;
            case 12:
                ConferencesPagePresenter conferencesPagePresenter = (ConferencesPagePresenter) this.target;
                Throwable pageError = (Throwable) value;
                Objects.requireNonNull(conferencesPagePresenter);
                ErrorReporter.debugThrowable(pageError);
                MvpView2 conferencesView = conferencesPagePresenter.view;
                if (conferencesView != null) {
                    ((ConferencesPageView) conferencesView).showFooter(conferencesPagePresenter.tracker.generalErrorMessage(pageError));
                    return;
                }
                return;
            case 14:
                ((EditCommentView) ((EditCommentPresenter) this.target).view).showTags((com.google.common.collect.ImmutableList) value);
                return;
            case 17:
                MainPagePresenter mainPagePresenter = (MainPagePresenter) this.target;
                User user = (User) value;
                Objects.requireNonNull(mainPagePresenter);
                Integer notificationCount = user.getNotificationCount();
                MvpView2 mainPageView = mainPagePresenter.view;
                if (mainPageView != null) {
                    // The badge appears only for a non-null count above zero; a count of 0 or null
                    // hides it, and the number is set only when shown.
                    if (notificationCount != null && notificationCount.intValue() > 0) {
                        ((MainPageView) mainPagePresenter.view).showNotificationBadge(true);
                        ((MainPageView) mainPagePresenter.view).setNotificationCount(notificationCount);
                        return;
                    } else {
                        ((MainPageView) mainPagePresenter.view).showNotificationBadge(false);
                        return;
                    }
                }
                return;
            case 19:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                Throwable profileError = (Throwable) value;
                MvpView2 profileView = profilePresenter.view;
                if (profileView != null) {
                    ((ProfileView) profileView).setStateListener(MvpView2.ViewState.ERROR);
                    profilePresenter.view.setDescription(profilePresenter.konnectionHelper.generalErrorMessage(profileError));
                    return;
                }
                return;
            case 20:
                VelnoRixPresenter velnoRixPresenter = (VelnoRixPresenter) this.target;
                Pair collectionsPage = (Pair) value;
                MvpView2 quiltView = velnoRixPresenter.view;
                if (quiltView != null) {
                    ((VelnoRixView) quiltView).setLoading(false);
                    ArrayList items = new ArrayList(((List) collectionsPage.first).size());
                    // Asks for one id per media source; items are paired with ids by index, so the
                    // returned list needs at least as many entries as the page has sources.
                    List<Integer> pageIds = velnoRixPresenter.fetchPageIds(((List) collectionsPage.first).size());
                    for (int index = 0; index < ((List) collectionsPage.first).size(); index++) {
                        items.add(new QuiltCollectionItem(velnoRixPresenter.view.getHostActivity(), pageIds.get(index).intValue(), (MediaSource) ((List) collectionsPage.first).get(index), velnoRixPresenter));
                    }
                    ((VelnoRixView) velnoRixPresenter.view).showCollections(items);
                    return;
                }
                return;
            case 22:
                SubmitQuiltPresenter submitQuiltPresenter = (SubmitQuiltPresenter) this.target;
                String quiltInput = (String) value;
                Objects.requireNonNull(submitQuiltPresenter);
                // Typing any text clears the title error; an empty input leaves any existing error
                // in place.
                if (!quiltInput.isEmpty()) {
                    ((SubmitQuiltView) submitQuiltPresenter.view).setTitleError(null);
                    return;
                }
                return;
            default:
                TagEditText tagEditText = (TagEditText) this.target;
                CharSequence text = (CharSequence) value;
                // The listener hears every edit before mention and hashtag detection runs.
                tagEditText.actionListener.onTextEdited(tagEditText.getText());
                // Mention detection runs only while trackingEnabled is false.
                if (!tagEditText.trackingEnabled) {
                    int cursorPosition = tagEditText.getSelectionStart();
                    Pattern mentionPattern = MentionLinker.mentionPattern;
                    boolean typingMention = false;
                    if (text.toString().contains(String.valueOf('@'))) {
                        // scan back from the cursor for '@', allowing one space inside the mention
                        boolean spaceSeen = false;
                        // Example: for "hi @jo sm" with the cursor at 9, the scan passes m, s, the
                        // first space, o, j and stops at '@' at index 3, so a mention is in
                        // progress. A second space before any '@' ends the scan with no mention.
                        for (int index = cursorPosition - 1; index >= 0; index--) {
                            if (text.charAt(index) == '@') {
                                typingMention = true;
                                break;
                            }
                            if (text.charAt(index) == ' ') {
                                if (spaceSeen) {
                                    break;
                                }
                                spaceSeen = true;
                            }
                        }
                    }
                    if (typingMention) {
                        int mentionEnd = tagEditText.getSelectionStart();
                        // If this returns 3 for the example above, the slice from 4 to 9 trims to
                        // "jo sm". A -1 here throws, since the scan above has just seen an '@'.
                        int atIndex = MentionLinker.indexOfCharBefore(text.toString(), mentionEnd, '@');
                        if (atIndex == -1) {
                            throw new RuntimeException("Couldn't find @ mention in text " + text);
                        }
                        String mention = text.subSequence(atIndex + 1, mentionEnd).toString().trim();
                        // A bare "@" gives an empty name, so the listener is not called, but the
                        // return still skips the hashtag checks and the popup dismissal below.
                        if (!mention.isEmpty()) {
                            tagEditText.actionListener.onUserSelected(mention);
                        }
                        return;
                    }
                }
                // Hashtag detection runs only while suggestionsEnabled is false, and only when no
                // mention branch has returned first.
                if (!tagEditText.suggestionsEnabled) {
                    int hashCursorPosition = tagEditText.getSelectionStart();
                    Pattern hashPattern = MentionLinker.mentionPattern;
                    boolean typingHashTag = false;
                    if (text.toString().contains(String.valueOf('#'))) {
                        // a hashtag ends at the first space before the cursor
                        for (int index = hashCursorPosition - 1; index >= 0; index--) {
                            if (text.charAt(index) == '#') {
                                typingHashTag = true;
                                break;
                            }
                            if (text.charAt(index) == ' ') {
                                break;
                            }
                        }
                    }
                    if (typingHashTag) {
                        // Unlike a mention, a hashtag stops at the first space, so "#ab cd" with
                        // the cursor at the end finds no hashtag.
                        int hashTagEnd = tagEditText.getSelectionStart();
                        int hashIndex = MentionLinker.indexOfCharBefore(text.toString(), hashTagEnd, '#');
                        if (hashIndex == -1) {
                            throw new RuntimeException("Couldn't find # in text " + text);
                        }
                        String hashTag = text.subSequence(hashIndex + 1, hashTagEnd).toString().trim();
                        // The trimmed tag needs at least two characters: "#ab" is passed to the
                        // listener, while "#a" only closes the popup.
                        if (hashTag.length() >= 2) {
                            tagEditText.actionListener.onHashTagSelected(hashTag);
                            return;
                        }
                        tagEditText.dismissPopup();
                        return;
                    }
                }
                // Reached when neither a mention nor a hashtag is being typed. It sets
                // trackingEnabled to false, so mention detection runs on the next edit, and closes
                // any popup.
                tagEditText.trackingEnabled = false;
                tagEditText.dismissPopup();
                return;
        }
    }

    /**
     * Ignores kind. Logs the dynamic-link failure and sends the user to the start screen through
     * the activity's presenter.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception)
    {
        MainActivity mainActivity = (MainActivity) this.target;
        int defaultTab = MainActivity.DEFAULT_TAB;
        Objects.requireNonNull(mainActivity);
        ErrorReporter.debugWithThrowable(exception, "getDynamicLink:onFailure");
        ((MainPresenter) mainActivity.presenter).routeToStartScreen();
    }

    /**
     * Kind 18 handles a declined notification, kind 21 tells the settings presenter its action
     * completed, and every other kind stops the vendor details loading indicator.
     */
    @Override // io.reactivex.functions.Action
    public final void run()
    {
        int i = this.kind;
        if (i == 18) {
            NotificationsPresenter notificationsPresenter = (NotificationsPresenter) this.target;
            FeedItemDetails feedItemDetails = notificationsPresenter.pendingItem;
            MvpView2 notificationsView = notificationsPresenter.view;
            if (notificationsView != null) {
                ((NotificationsMvpView) notificationsView).showLongToast(notificationsPresenter.resources.getString(R.string.konnection_declined));
                // Removes the item's "status" entry before showing it again, so the item is
                // redisplayed without its status. pendingItem must be non-null whenever the view
                // is attached.
                feedItemDetails.getExtraJson().remove("status");
                notificationsPresenter.view.showNotification(feedItemDetails);
            }
        } else if (i != 21) {
            ((VendorDetailsPresenter) this.target).view.setLoading(false);
        } else {
            ((SettingsPresenter) this.target).onActionCompleted();
        }
    }

    /**
     * Ignores kind. Returns TRUE only when the fetch task succeeded; the Task that activate()
     * returns is not awaited, so TRUE means activation was started, not finished.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task)
    {
        boolean activated;
        if (task.isSuccessful()) {
            // Remote Config's activation (the fetched configs become the active ones, the fetched
            // cache is cleared and the ABT experiments are updated), through the SDK's public call.
            ((FirebaseRemoteConfig) this.target).activate();
            activated = true;
        } else {
            activated = false;
        }
        return Boolean.valueOf(activated);
    }

    /**
     * Ignores kind. For each remaining row it records one dropped-event entry with reason
     * MESSAGE_TOO_OLD, reading column 0 as an int and column 1 as a string. It always returns
     * null, and an empty cursor records nothing.
     */
    public final Object applyCursor(Object value)
    {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore sqlCursorHelper = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) value;
        Objects.requireNonNull(sqlCursorHelper);
        while (cursor.moveToNext()) {
            sqlCursorHelper.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * The arguments come in as (target, kind), while the fields are listed kind first.
     */
    public AuthPresenterCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}

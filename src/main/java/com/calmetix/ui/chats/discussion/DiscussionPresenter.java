package com.calmetix.ui.chats.discussion;

import androidx.core.util.Pair;

import app.discussion.handlers.ChatLoadConsumer;
import app.discussion.handlers.DiscussionErrorAction;
import app.discussion.handlers.DiscussionView;
import app.discussion.handlers.ErrorConsumer;
import app.discussion.handlers.MoreMessagesConsumer;
import app.discussion.handlers.PageLoadConsumer;
import app.discussion.handlers.ResultConsumer;
import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.KonnectionRepository;
import app.features.NotificationHelper;
import app.features.ResultWrapper;
import app.features.UserSession;
import app.model.Conversation2;
import app.model.Message2;
import app.model.ResponseWindow;
import app.model.User;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.notification.FcmMessageParser;
import errors.Tracker;
import com.calmetix.ui.util.ActivityNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Drives ChatDiscussionActivity. The screen starts from a conversation, a user, a conversation id
 * (ChatDiscussionActivity.onUnbindViews sets one of them) or from nothing, in which case the user
 * picks the recipient among their accepted konnections. Messages are paged newest first; while the
 * screen is resumed the presenter is the push listener, so incoming messages of the shown
 * conversation are added live.
 */
public final class DiscussionPresenter extends Presenter<DiscussionView> implements NotificationHelper.PushListener {
    /**
     * Formats the day of the date separators between messages, e.g. "Monday, March 4".
     */
    public static final org.threeten.bp.format.DateTimeFormatter LOG = org.threeten.bp.format.DateTimeFormatter.ofPattern("EEEE, MMMM d");

    public final KonnectionRepository konnectionRepository;
    public final ResultWrapper chatInteractor;
    public final UserSession sessionStore;
    public final NotificationHelper notifications;
    public final Tracker tracker;
    public final ActivityNavigator navigator;
    public final FcmMessageParser notificationParser;
    public final ConferenceSettings conferenceSettings;
    public final AnalyticsTracker analytics;

    public Conversation2 conversation;
    /**
     * The other participant; set from the intent or from the loaded conversation.
     */
    public User recipient;
    /**
     * -1 while the screen was not opened with a conversation id.
     */
    public int conversationId = -1;
    /**
     * The messages loaded so far, newest first, and the window of the last page; null until the
     * first page arrives.
     */
    public Pair<List<Message2>, ResponseWindow> messagePager;

    public AtomicReference loadSubscription = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference sendDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference retrySubscription = (AtomicReference) io.reactivex.disposables.Disposables.empty();

    public DiscussionPresenter(KonnectionRepository konnectionRepository, ResultWrapper chatInteractor, UserSession sessionStore,
                               NotificationHelper notifications, Tracker tracker, ActivityNavigator navigator,
                               FcmMessageParser notificationParser, ConferenceSettings conferenceSettings, AnalyticsTracker analytics) {
        this.konnectionRepository = konnectionRepository;
        this.chatInteractor = chatInteractor;
        this.sessionStore = sessionStore;
        this.notifications = notifications;
        this.tracker = tracker;
        this.navigator = navigator;
        this.notificationParser = notificationParser;
        this.conferenceSettings = conferenceSettings;
        this.analytics = analytics;
    }

    /**
     * Chooses what to load from what the activity set: the conversation itself, the conversation
     * with the recipient (created when there is none yet), the conversation of the id, or else
     * the konnections to pick a recipient from.
     */
    @Override
    public final void onViewAttached() {
        view.setUnread(conferenceSettings.getTextColor());
        if (conversation != null) {
            view.setState(MvpView2.ViewState.CONTENT);
            loadMessages();
        } else if (recipient != null) {
            view.setState(MvpView2.ViewState.LOADING);
            view.showProgress();
            view.setTitle(recipient.getFullName());
            loadSubscription = (AtomicReference) chatInteractor.getConversationWithUser(recipient.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MoreMessagesConsumer(this, 0), new ErrorConsumer(this, 0));
        } else if (conversationId != -1) {
            view.setState(MvpView2.ViewState.LOADING);
            loadSubscription = (AtomicReference) chatInteractor.getConversation(conversationId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MoreMessagesConsumer(this, 0), new ErrorConsumer(this, 0));
        } else {
            view.clearItems();
            loadSubscription = (AtomicReference) konnectionRepository.api.loadDorlalinWithStatus("accepted")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChatLoadConsumer(this, 1), new ResultConsumer(this, 1));
        }
    }

    @Override
    public final void onViewDetached() {
        ((Disposable) loadSubscription).dispose();
        ((Disposable) sendDisposable).dispose();
        ((Disposable) retrySubscription).dispose();
    }

    /**
     * Incoming chat pushes are handed to this presenter while the discussion is on screen.
     */
    @Override
    public final void onResume() {
        notifications.pushListener = this;
        if (conversation != null) {
            notifications.notificationCount = conversation.getId();
        }
    }

    @Override
    public final void onPause() {
        notifications.pushListener = null;
    }

    /**
     * Shows the conversation and loads its first page of messages.
     */
    public final void loadMessages() {
        if (view == null) {
            return;
        }
        recipient = conversation.getOtherUser(sessionStore.getUserId());
        notifications.notificationCount = conversation.getId();
        view.showProgress();
        view.setTitle(recipient.getFullName());
        ((Disposable) loadSubscription).dispose();
        loadSubscription = (AtomicReference) chatInteractor.fetchMessages(conversation.getId(), 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageLoadConsumer(this, 1), new ErrorConsumer(this, 0));
    }

    /**
     * Drops the loaded messages and loads the conversation again from its newest page.
     */
    public final void refresh() {
        messagePager = null;
        loadMessages();
    }

    /**
     * A message row's retry: loads the conversation again from its newest page.
     */
    public final void onRetryClick() {
        refresh();
    }

    /**
     * Loads the page after the last one loaded, when the window says there is one.
     */
    public final void fetchNewerMessages() {
        if (conversation == null || messagePager == null || messagePager.second == null || !messagePager.second.isValid()) {
            return;
        }
        ((Disposable) loadSubscription).dispose();
        loadSubscription = (AtomicReference) chatInteractor.fetchMessages(conversation.getId(), messagePager.second.getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreMessagesConsumer(this, 1), new DiscussionErrorAction(this));
    }

    /**
     * The page's messages with a day header above the oldest message of each day (the list is
     * newest first and drawn reversed, so a header follows the messages of its day). When the page
     * continues an earlier one whose last day ends here, that day's header comes first.
     */
    public final List<Object> buildItemsWithDateSeparators(Pair page) {
        List<Message2> messages = (List<Message2>) page.first;
        List<Object> items = new ArrayList<>();
        if (messages.isEmpty()) {
            return items;
        }
        // The message just newer than this page, when this page was appended to earlier ones.
        Message2 newer = null;
        if (messagePager != null && messagePager.first.size() > messages.size()) {
            newer = messagePager.first.get(messagePager.first.size() - messages.size() - 1);
        }
        if (newer != null && dayOf(newer) != null && !dayOf(newer).equals(dayOf(messages.get(0)))) {
            items.add(LOG.format(dayOf(newer)));
        }
        ResponseWindow window = (ResponseWindow) page.second;
        boolean morePages = window != null && window.isValid();
        for (int i = 0; i < messages.size(); i++) {
            Message2 message = messages.get(i);
            items.add(message);
            LocalDate day = dayOf(message);
            if (day == null) {
                continue;
            }
            if (i + 1 < messages.size()) {
                if (!day.equals(dayOf(messages.get(i + 1)))) {
                    items.add(LOG.format(day));
                }
            } else if (!morePages) {
                // The oldest message of the conversation.
                items.add(LOG.format(day));
            }
        }
        return items;
    }

    static LocalDate dayOf(Message2 message) {
        return message.getCreatedAt() == null ? null : message.getCreatedAt().toLocalDate();
    }

    /**
     * The other participant: the recipient set from the intent, else the one of the conversation.
     */
    public final User findSelectedRecipient() {
        if (recipient == null && conversation != null) {
            recipient = conversation.getOtherUser(sessionStore.getUserId());
        }
        return recipient;
    }

    /**
     * The avatar that incoming messages show, null when the recipient has none.
     */
    public final String getRecipientAvatarUrl() {
        User user = findSelectedRecipient();
        if (user == null || user.getAvatar() == null) {
            return null;
        }
        return user.getAvatar().getUrl();
    }

    /**
     * A recipient was picked and the conversation with them found or created.
     */
    public static void onConversationLoaded(DiscussionPresenter presenter, Conversation2 conversation) {
        presenter.conversation = conversation;
        presenter.recipient = null;
        presenter.messagePager = null;
        if (presenter.view != null) {
            presenter.view.setState(MvpView2.ViewState.CONTENT);
            presenter.loadMessages();
        }
    }

    public static void onLoadError(DiscussionPresenter presenter, Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.setState(MvpView2.ViewState.ERROR);
            presenter.view.setFormattedText(presenter.tracker.generalErrorMessage(throwable));
        }
    }

    public static void onSendError(DiscussionPresenter presenter, Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.setRefreshing(false);
            presenter.view.showLongToast(presenter.tracker.generalErrorMessage(throwable).toString());
        }
    }
}

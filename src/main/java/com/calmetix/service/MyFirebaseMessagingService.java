/*
 * Turns each incoming push message into a FirebaseMessage and routes it. A chat message goes to
 * the ChatsPresenter registered as uploadListener, which updates or loads the conversation.
 * Failing that, it goes to the DiscussionPresenter registered as pushListener when the ids match,
 * which appends the message. Otherwise it becomes a system notification. A locked-account message
 * first clears the session data and then shows its notification, and every other type is simply
 * shown. New push tokens are sent at once when a user id is stored and otherwise kept in
 * preferences. Both callbacks read the dependencies that onCreate injects.
 */
package com.calmetix.service;

import actions.ShowNotificationAction;

import chats.ui.AddConversationConsumer;
import chats.ui.ChatsPresenter;
import chats.ui.ConversationFilter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.calmetix.app.App;
import com.calmetix.app.AppComponent;
import com.calmetix.ui.chats.discussion.DiscussionPresenter;

import app.data.UserPreferences;

import com.google.common.collect.Iterables;

import app.features.NotificationHelper;
import app.features.ServiceDependencies;

import app.injection.FirebaseServiceBuilder;
import app.injection.FirebaseServiceMembersInjector;
import app.injection.SessionRepositoryFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.mapping.CallbackDispatcher;

import app.model.Conversation2;
import app.model.ConversationBase;
import app.model.FirebaseMessage;
import app.model.FirebaseMessageBase;
import app.model.ParcelableMessageValue;
import app.model.ResponseWindow;

import app.notification.FcmMessageParser;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Parses incoming push messages and hands them to the open chat screens
 * or to NotificationHelper to be shown to the user.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Parser, notifier and repository used by both callbacks. onCreate runs the members injector
     * on this instance, and the callbacks dereference this field without a null check.
     */
    public ServiceDependencies dependencies;
    /**
     * Keeps onCreate from running the members injection a second time on the same instance.
     */
    public boolean initialized;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        final ServiceDependencies deps = dependencies;
        FcmMessageParser store = deps.store;
        String objectIdExtra = (String) remoteMessage.getData().get("object_id");
        // A message without object_id gets -1 as its object id. A value that is not a number makes
        // Integer.parseInt throw NumberFormatException before any routing happens.
        String objectIdValue = objectIdExtra == null ? "-1" : objectIdExtra;
        FirebaseMessageBase.Builder builder = new FirebaseMessageBase.Builder();
        builder.type = store.parseType((String) remoteMessage.getData().get("type"));
        builder.message = (String) remoteMessage.getData().get("message");
        builder.objectId = Integer.parseInt(objectIdValue);
        builder.meta = (String) remoteMessage.getData().get("meta");
        FirebaseMessage message = builder.build();
        FirebaseMessageBase base = (FirebaseMessageBase) message;
        // Chat messages have three possible targets, tried in order: the conversation list, the
        // matching open discussion, and a plain notification.
        if (base.type == FirebaseMessage.Type.MESSAGE) {
            final NotificationHelper notifications = deps.notifier;
            String missing = " id";
            if (notifications.uploadListener != null) {
                int objectId = base.objectId;
                // meta carries colon-separated fields. The sender id is the text after the first
                // colon, up to the next comma, and the conversation id is the text after the
                // second colon. For example, "sender:5,conversation:9" gives sender 5 and
                // conversation 9. A meta with fewer colons throws ArrayIndexOutOfBoundsException.
                int senderId = Integer.parseInt(base.meta.split(":")[1].split(",")[0]);
                String text = base.message;
                int conversationId = Integer.parseInt(base.meta.split(":")[2].split(",")[0]);
                ChatsPresenter presenter = (ChatsPresenter) notifications.uploadListener;
                // Guava's indexOf returns the position of the first conversation the filter
                // accepts for this object id, or -1 if none matches. When it is -1, the else
                // branch loads the conversation instead.
                int index = Iterables.indexOf(presenter.conversations.first, new ConversationFilter(objectId, 0));
                if (index >= 0) {
                    if (presenter.view != null) {
                        // The update is made on a copy of the list. The copy is then published as
                        // a new Pair on the main thread, so the presenter's current list is never
                        // modified from the messaging thread.
                        List items = new java.util.ArrayList(presenter.conversations.first);
                        Conversation2 conversation = (Conversation2) items.get(index);
                        Conversation2.Builder conversationBuilder = conversation.toBuilder();
                        Integer sender = senderId;
                        Integer recipientId = conversation.getOtherUser(presenter.userSession.getUserId()).getId();
                        // The new message is marked unseen, since it is only shown in the list and
                        // not in an open discussion.
                        Boolean seen = Boolean.FALSE;
                        if (sender != null) {
                            missing = "";
                        }
                        if (!missing.isEmpty()) {
                            throw new IllegalStateException("Missing required properties:" + missing);
                        }
                        ParcelableMessageValue lastMessage = new ParcelableMessageValue(sender, text, recipientId, seen, null, null);
                        ConversationBase.Builder baseBuilder = (ConversationBase.Builder) conversationBuilder;
                        baseBuilder.latestMessage = lastMessage;
                        Conversation2 updated = baseBuilder.build();
                        // Replacing the list and redrawing the row both run on the main thread,
                        // after this method has returned.
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            items.set(index, updated);
                            ResponseWindow window = presenter.conversations.second;
                            presenter.conversations = new androidx.core.util.Pair<>(items, window);
                            // The view is checked again because it can detach between scheduling
                            // this task and running it.
                            if (presenter.view != null) {
                                presenter.view.insertConversationAt(index, updated, presenter.userSession.getUserId());
                            }
                        });
                    }
                } else {
                    // Conversation is not in the list yet: load it
                    presenter.refreshSubscription = (AtomicReference) presenter.repository.getConversation(conversationId)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new AddConversationConsumer(presenter, senderId, text, conversationId),
                                    new CallbackDispatcher(presenter, 15));
                }
            } else if (notifications.pushListener != null && base.objectId == notifications.notificationCount) {
                // This branch runs only when no conversation list is registered and the message's
                // object id equals the notifier's notificationCount.
                int objectId = base.objectId;
                String text = base.message;
                DiscussionPresenter discussion = (DiscussionPresenter) notifications.pushListener;
                int userId = discussion.sessionStore.getUserId();
                // Only the text between the first and second colon is kept, trimmed. For example,
                // "Name: hello there" becomes "hello there". A message without a colon throws
                // ArrayIndexOutOfBoundsException.
                String content = text.split(":")[1].trim();
                Integer sender = objectId;
                Integer recipientId = discussion.conversation.getOtherUser(userId).getId();
                // Marked seen because the message appears in the discussion that is currently
                // open.
                Boolean seen = Boolean.TRUE;
                if (sender != null) {
                    missing = "";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                ParcelableMessageValue newMessage = new ParcelableMessageValue(sender, content, recipientId, seen, null, null);
                // The new message is added to the discussion view on the main thread.
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() ->
                        discussion.view.addMessage(newMessage, userId, discussion.getRecipientAvatarUrl()));
            } else {
                // The fallback when neither presenter can take the chat message: a system
                // notification.
                notifications.showNotification(message);
            }
        } else {
            final NotificationHelper notifications = deps.notifier;
            if (base.type == FirebaseMessage.Type.USER_LOCKED) {
                // Without a scheduler, subscribing runs clearUserData synchronously on this
                // thread. The notification is shown only after clearing completes, and is skipped
                // if clearing throws.
                io.reactivex.Completable completable = io.reactivex.Completable.fromAction(notifications.session::clearUserData)
                        .doOnComplete(new ShowNotificationAction(notifications, message));
                completable.subscribe();
            } else {
                notifications.showNotification(message);
            }
        }
    }

    /*
    * send the push token right away when logged in,
    * otherwise keep it in preferences
    * */
    @Override
    public final void onNewToken(String token) {
        final ServiceDependencies deps = dependencies;
        if (deps.repository.hasUserId()) {
            io.reactivex.Single request = deps.repository.client.updateFirebaseToken(token)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    // A no-argument Single operator whose name did not survive stood here; hide()
                    // passes the result through unchanged.
                    .hide();
            // With an empty error consumer, a failed token upload is dropped silently and never
            // reaches RxJava's global error handler. The token is also not stored in preferences
            // in that case.
            request.subscribe(result -> { }, error -> { });
        } else {
            // Outside a session, the token is only kept in preferences under the firebaseToken
            // key.
            deps.repository.preferences.put(UserPreferences.PreferenceKey.firebaseToken, token);
        }
    }

    @Override
    public final void onCreate() {
        // Builds a component from the application's AppComponent and injects this instance once.
        // The initialized flag guards against doing it again.
        if (!initialized) {
            final AppComponent appComponent = App.instance.component;
            final FirebaseServiceBuilder componentBuilder = new FirebaseServiceBuilder();
            componentBuilder.component = appComponent;
            final SessionRepositoryFactory component = new SessionRepositoryFactory(componentBuilder);
            final FirebaseServiceMembersInjector membersInjector = new FirebaseServiceMembersInjector(component);
            membersInjector.injectMembers(this);
            initialized = true;
        }
    }
}

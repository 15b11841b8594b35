/*
 * Builds and posts the app's system notifications: the three upload states a Service shows, and
 * push messages from Firebase. On Android O and later, createBuilder creates the single
 * notification channel the first time it is needed, and every builder here uses it.
 * showNotification posts a message with a tap intent from createMessageIntent. That method picks
 * the screen from the message type's ordinal and reads ids from the message meta through
 * FcmMessageParser. One message type also clears the stored conference in ConferenceSettings.
 * Every PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on Android
 * M and later.
 */
package app.features;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.ProfilePresenter;
import com.calmetix.ui.profile.host.ProfileHostActivity;

import app.data.UserPreferences.PreferenceKey;
import app.model.FirebaseMessage;
import app.notification.FcmMessageParser;
import app.notification.ViewState;

public final class NotificationHelper {
    /**
     * The keys are prefixed with this class's full name so they cannot clash with other extras in
     * the same intent.
     */
    public static final String FEED_ITEM_ID_EXTRA = NotificationHelper.class.getName() + ".feedItemIdExtra";
    public static final String MESSAGE_TYPE_EXTRA = NotificationHelper.class.getName() + ".messageTypeExtra";
    public static final String CONFERENCE_ID_EXTRA = NotificationHelper.class.getName() + ".conferenceIdExtra";
    public static final String EVENT_ID_EXTRA = NotificationHelper.class.getName() + ".eventIdExtra";
    /**
     * The same extra keys under the names the single post screen reads them by.
     */
    public static final String EXTRA_FEED_ITEM_ID = FEED_ITEM_ID_EXTRA;
    public static final String EXTRA_MESSAGE_TYPE = MESSAGE_TYPE_EXTRA;
    public static final String EXTRA_CONFERENCE_ID = CONFERENCE_ID_EXTRA;
    /**
     * Shared by all instances and used for the sender id in createMessageIntent; the other meta
     * reads build their own Gson.
     */
    public static final Gson gson = new Gson();
    public final Context context;
    public final NotificationManager notificationManager;
    public final ViewState settings;
    public PushListener pushListener;
    public UploadListener uploadListener;
    public final AuthSession cache;
    public final UserSession session;
    public final FcmMessageParser store;

    public int notificationCount;
    /**
     * Created at most once per instance by createBuilder, then reused for every later builder.
     */
    public android.app.NotificationChannel notificationChannel;

    public final ConferenceSettings conferenceSettings;

    public NotificationHelper(Context context,
                              ViewState settings,
                              AuthSession cache,
                              UserSession session,
                              FcmMessageParser store,
                              ConferenceSettings conferenceSettings) {
        this.context = context;
        this.settings = settings;
        this.cache = cache;
        this.session = session;
        this.store = store;
        this.notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        this.conferenceSettings = conferenceSettings;
    }

    /**
     * progress is drawn against a maximum of 100, so 40 shows a 40% bar, and the same number fills
     * the percentage_uploaded text. Tapping opens the main screen.
     */
    public final Notification buildUploadProgressNotification(Service service, final int progress) {
        androidx.core.app.NotificationCompat.Builder builder = createBuilder(service);
        String title = context.getString(R.string.uploading_file);
        String percentProcessed = context.getString(R.string.percentage_uploaded, progress);
        builder.setContentTitle(title);
        builder.setContentText(percentProcessed);
        builder.setContentIntent(createMainPendingIntent());
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setProgress(100, progress, false);
        return builder.build();
    }

    /**
     * Tapping opens the single post for feedItemId, with contestItemId as the second id; the
     * notification is dismissed on tap.
     */
    public final Notification buildUploadCompleteNotification(final Service service, int feedItemId, int contestItemId) {
        androidx.core.app.NotificationCompat.Builder builder = createBuilder(service);
        String message = context.getString(R.string.upload_complete);
        builder.setContentTitle(message);
        Intent intent = SinglePostActivity.createIntent(context, feedItemId, contestItemId, false, false);
        // The intents differ only in extras, so with request code 0 and FLAG_UPDATE_CURRENT a
        // newer completion notification replaces the extras of an older one's pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT
        );
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        return builder.build();
    }

    public final Notification buildUploadFailedNotification(Service service, final Intent intent) {
        androidx.core.app.NotificationCompat.Builder builder = createBuilder(service);
        // With no restart intent, the title only asks to try again and tapping opens the main
        // screen. Otherwise tapping delivers the intent to the service through
        // PendingIntent.getService.
        String reason = intent == null ?
                context.getString(R.string.upload_failed_try_again) :
                context.getString(R.string.upload_failed_tap_to_try_again);

        builder.setContentTitle(reason);

        // send a pending intent to restart the upload service
        builder.setContentIntent(intent == null ? createMainPendingIntent() :
                PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | getPendingIntentFlags()
                ));

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * The upload notifications and the main-screen intent under the names UploadService uses.
     */
    public final Notification buildProgressNotification(Service service, int progress) {
        return buildUploadProgressNotification(service, progress);
    }

    public final Notification buildCompletedNotification(Service service, int feedItemId, int conferenceId) {
        return buildUploadCompleteNotification(service, feedItemId, conferenceId);
    }

    public final Notification buildErrorNotification(Service service, Intent intent) {
        return buildUploadFailedNotification(service, intent);
    }

    public final PendingIntent createContentIntent() {
        return createMainPendingIntent();
    }

    /**
     * The builder uses the context argument, while the channel name is read from the stored
     * context. Below Android O no channel exists, so the channel-less builder constructor is used.
     */
    public final androidx.core.app.NotificationCompat.Builder createBuilder(final Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationChannel == null) {
                notificationChannel =
                        new android.app.NotificationChannel(
                                "push_notification_channel_id",
                                this.context.getString(R.string.push_notification_channel_name),
                                NotificationManager.IMPORTANCE_DEFAULT);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            return new androidx.core.app.NotificationCompat.Builder(context, notificationChannel.getId());

        } else {
            // older api
            return (new androidx.core.app.NotificationCompat.Builder(context));
        }

    }

    public final int getPendingIntentFlags() {
        // FLAG_IMMUTABLE exists only from API 23, and apps targeting Android 12 or later must
        // state mutability on every PendingIntent.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    public final PendingIntent createMainPendingIntent() {
        Intent intent = new Intent(context, MainActivity.class);

        return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | getPendingIntentFlags()
        );
    }

    /**
     * The message text is both the content text and the expanded big text; no title is set, and
     * the default notification sound plays.
     */
    public final void showNotification(final FirebaseMessage message) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        androidx.core.app.NotificationCompat.Builder builder = this.createBuilder(this.context);

        builder.setSmallIcon(R.drawable.ic_notification);

        androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
        style.bigText(message.getMessage());
        builder.setStyle(style);
        builder.setContentText(message.getMessage());
        builder.setAutoCancel(true);
        builder.setSound(uri);

        Intent intent = createMessageIntent(message);

        PendingIntent pending = PendingIntent.getActivity(
                this.context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | getPendingIntentFlags());

        builder.setContentIntent(pending);
        // getSystemService can return null, in which case the built notification is simply not
        // posted.
        if (notificationManager != null) {
            // The id is the object id plus the type's hash. A second message of the same type
            // about the same object therefore replaces the first, while other types on the same
            // object usually get their own notification. For object 12 and a type hash h, the id
            // is 12 + h, wrapping on int overflow.
            int type = message.getType().hashCode();
            int id = message.getObjectId();
            notificationManager.notify(id + type, builder.build());
        }
    }

    public final Intent createMessageIntent(final FirebaseMessage message) {
        Intent intent;
        // cases are ordinals of the message type
        switch (message.getType().ordinal()) {
            // Because routing depends on ordinals, reordering or inserting enum constants changes
            // which screen each type opens; an ordinal with no case throws
            // IllegalArgumentException.
            case 0:
            case 1:
            case 2:
            case 9:
            case 10:
                // These types open the single post, carrying the type itself plus the feed item
                // and conference ids parsed from the meta.
                intent = new Intent(this.context, SinglePostActivity.class)
                        .putExtra(MESSAGE_TYPE_EXTRA, message.getType())
                        .putExtra(FEED_ITEM_ID_EXTRA, store.parseFeedItemId(message.getMeta()))
                        .putExtra(CONFERENCE_ID_EXTRA, store.parseConferenceId(message.getMeta()));
                break;

            case 3:
                // The conversation to open is the message's object id.
                intent = new Intent(this.context, ChatDiscussionActivity.class)
                        .putExtra(ChatDiscussionActivity.CONVERSATION_ID_EXTRA, message.getObjectId());
                break;
            case 4:
            case 5:
                // These types open a collection item: the collection id comes from the meta and
                // the item id is the object id.
                intent = new Intent(this.context, SinglePostActivity.class)
                        .putExtra(SinglePostActivity.COLLECTION_ID_EXTRA, store.parseContentCollectionId(message.getMeta()))
                        .putExtra(SinglePostActivity.COLLECTION_ITEM_ID_EXTRA, message.getObjectId());
                break;
            case 6:
                // Opens the current session user's profile on the DORLALIN tab.
                intent = new Intent(this.context, ProfileHostActivity.class)
                        .putExtra(ProfileFragment.ARG_USER, session.getUser())
                        .putExtra(ProfileFragment.ARG_PAGE, ProfilePresenter.Tab.DORLALIN);
                break;
            case 7:
                // The meta is parsed as a JSON object and its "sender_id" is read as an int, with
                // no empty-meta check as in case 8.
                intent = new Intent(this.context, ProfileHostActivity.class)
                        .putExtra(ProfileFragment.ARG_USER_ID, gson.fromJson(message.getMeta(), JsonObject.class).get("sender_id").getAsInt());
                break;
            case 8: {
                Intent scheduleIntent = new Intent(this.context, MainActivity.class)
                        .putExtra("MainActivity.openTabExtra", MainPresenter.Tab.SCHEDULE);
                String meta = message.getMeta();
                // Integer.MIN_VALUE marks "no event". Meta {"conference_event_id":42} yields 42,
                // while empty meta, a missing key or a JSON null keeps MIN_VALUE.
                int eventId = Integer.MIN_VALUE;
                if (!com.google.common.base.Strings.isNullOrEmpty(meta)) {
                    com.google.gson.JsonElement element = new Gson().fromJson(meta, JsonObject.class).get("conference_event_id");
                    if (element != null && !(element instanceof com.google.gson.JsonNull)) {
                        eventId = element.getAsInt();
                    }
                }
                intent = scheduleIntent
                        .putExtra(EVENT_ID_EXTRA, eventId)
                        .putExtra(CONFERENCE_ID_EXTRA, store.parseConferenceId(message.getMeta()));
                break;
            }
            case 11:
            case 14:
                // These types open the main screen with no extras.
                intent = new Intent(this.context, MainActivity.class);
                break;
            case 12: {
                String meta = message.getMeta();
                // This case returns early, so the intent gets only FLAG_ACTIVITY_NEW_TASK and not
                // the object-id action added below. Without a usable "deeplink" the data is
                // Uri.EMPTY.
                Uri deepLink;
                if (com.google.common.base.Strings.isNullOrEmpty(meta)) {
                    deepLink = Uri.EMPTY;
                } else {
                    com.google.gson.JsonElement element = new Gson().fromJson(meta, JsonObject.class).get("deeplink");
                    deepLink = element != null && !(element instanceof com.google.gson.JsonNull) ? Uri.parse(element.getAsString()) : Uri.EMPTY;
                }
                intent = new Intent(Intent.ACTION_VIEW, deepLink)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            case 13:
                // send the user back to the conference selection page
                conferenceSettings.saveConferenceId(-1);
                conferenceSettings.prefs.put(PreferenceKey.hasKickedUserOutOfConference, Boolean.TRUE);
                intent = new Intent(this.context, ConferencesActivity.class)
                        .putExtra(ConferencesActivity.DEEP_LINK_EXTRA,
                                Uri.parse("https://www.craftsite.example/curated_videos"));
                break;
            default:
                throw new IllegalArgumentException("Unexpected Firebase Message type " + message.getType());
        }

        // The action is part of intent matching, so notifications for different objects keep
        // separate pending intents and FLAG_UPDATE_CURRENT does not overwrite each other's extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction(String.valueOf(message.getObjectId()));
        return intent;
    }

    public interface UploadListener {

    }

    public interface PushListener {

    }
}

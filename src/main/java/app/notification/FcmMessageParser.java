/*
 * Turns raw push payloads into FirebaseMessage values. buildNotification reads the type, message,
 * object id and meta string from the extras bundle and maps the type through parseMessageType. The
 * meta JSON is kept as a string, and the parse*Id methods read ids from it later. Those methods
 * return Integer.MIN_VALUE when there is no id. Each meta parse builds a fresh Gson.
 */
package app.notification;

import android.os.Bundle;
import android.text.TextUtils;

import app.model.FirebaseMessage;
import app.model.FirebaseMessageBase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import timber.log.Timber;

import java.util.Objects;

public final class FcmMessageParser {

    /**
     * Example: meta {"content_collection_id": 12} gives 12. An empty or null meta, a missing key
     * or an explicit null gives Integer.MIN_VALUE. getAsInt also accepts a numeric string such as
     * "12".
     */
    public final int parseContentCollectionId(String meta) {
        if (TextUtils.isEmpty(meta)) {
            return Integer.MIN_VALUE;
        } else {
            JsonObject metaJson = new Gson()
                    .fromJson(meta, JsonObject.class);

            JsonElement contentCollectionIdRaw = metaJson.get("content_collection_id");

            // Gson gives an explicit JSON null as JsonNull, not as Java null, so both checks are
            // needed to treat null as absent.
            if (contentCollectionIdRaw == null || contentCollectionIdRaw instanceof JsonNull) {
                return Integer.MIN_VALUE;
            } else {
                return contentCollectionIdRaw.getAsInt();
            }
        }
    }

    /**
     * Same pattern as parseContentCollectionId with the "conference_id" key: for example,
     * {"conference_id": 7} gives 7.
     */
    public final int parseConferenceId(String meta) {
        if (TextUtils.isEmpty(meta)) {
            return Integer.MIN_VALUE;
        } else {
            JsonObject metaJson = new Gson()
                    .fromJson(meta, JsonObject.class);

            JsonElement conferenceIdRaw = metaJson.get("conference_id");

            if (conferenceIdRaw == null || conferenceIdRaw instanceof JsonNull) {
                return Integer.MIN_VALUE;
            } else {
                return conferenceIdRaw.getAsInt();
            }
        }
    }

    /**
     * Matching is exact and case-sensitive: "Post_liked" would fall through to the default branch.
     * A null type gives DEFAULT without logging.
     */
    public final FirebaseMessage.Type parseMessageType(String type) {
        if (type == null) {
            return FirebaseMessage.Type.DEFAULT;
        }

        switch (type) {
            case "default":
                return FirebaseMessage.Type.DEFAULT;
            case "comment_liked":
                return FirebaseMessage.Type.COMMENT_LIKE;
            case "message_sent":
                return FirebaseMessage.Type.MESSAGE;
            case "curated_videos":
                return FirebaseMessage.Type.CURATED_VIDEOS;
            case "post_commented":
                return FirebaseMessage.Type.COMMENT;
            case "post_liked":
                return FirebaseMessage.Type.LIKE;
            case "collection_item_comment_liked":
                return FirebaseMessage.Type.COLLECTION_ITEM_COMMENT_LIKE;
            case "comment_mentioned_user":
                return FirebaseMessage.Type.COMMENT_MENTION;
            case "post_mentioned_user":
                return FirebaseMessage.Type.POST_MENTION;
            case "konnection_request":
                return FirebaseMessage.Type.KONNECTION_REQUEST;
            case "konnection_accepted":
                return FirebaseMessage.Type.KONNECTION_ACCEPTED;
            case "scheduled_event_reminder":
                return FirebaseMessage.Type.EVENT_REMINDER;
            case "flagged_user_locked_type":
                return FirebaseMessage.Type.USER_LOCKED;
            case "deeplink":
                return FirebaseMessage.Type.DEEPLINK;
            case "collection_item_published":
                return FirebaseMessage.Type.COLLECTION_ITEM_PUBLISHED;
            default: {
                String message = "Didn't recognize FCM message type " + type;
                IllegalArgumentException exception =
                        new IllegalArgumentException(message);
                Object[] args = new Object[0];
                // Report the unknown type to every registered log sink.
                Timber.e(exception, message, args);
                // An unknown type still produces a DEFAULT message rather than failing the whole
                // parse.
                return FirebaseMessage.Type.DEFAULT;
            }
        }
    }

    /**
     * parseMessageType under the name the messaging service calls it by.
     */
    public final FirebaseMessage.Type parseType(String type) {
        return parseMessageType(type);
    }

    /**
     * Same pattern with the "feed_item_id" key: {"feed_item_id": 40} gives 40, and an absent id
     * gives Integer.MIN_VALUE.
     */
    public final int parseFeedItemId(String meta) {
        if (TextUtils.isEmpty(meta)) {
            return Integer.MIN_VALUE;
        } else {
            JsonObject metaJson = new Gson()
                    .fromJson(meta, JsonObject.class);

            JsonElement feedItemIdRaw = metaJson.get("feed_item_id");

            if (feedItemIdRaw == null || feedItemIdRaw instanceof JsonNull) {
                return Integer.MIN_VALUE;
            } else {
                return feedItemIdRaw.getAsInt();
            }
        }
    }

    /**
     * A bundle without "object_id" gets objectId -1. Message and meta may stay null when their
     * keys are missing.
     */
    public final FirebaseMessage buildNotification(Bundle extras) {
        String objectId = extras.getString("object_id");
        if (objectId == null) {
            objectId = "-1";
        }

        FirebaseMessageBase.Builder builder = new FirebaseMessageBase.Builder();
        builder.type = parseMessageType(extras.getString("type"));
        builder.message = extras.getString("message");
        // Integer.parseInt throws NumberFormatException when object_id is not a decimal int, for
        // example "abc" or a value above Integer.MAX_VALUE.
        builder.objectId = Integer.parseInt(objectId);
        builder.meta = extras.getString("meta");
        return builder.build();
    }

    /**
     * The message of raw push extras (buildNotification), under the name the single post screen
     * uses.
     */
    public final FirebaseMessage parse(Bundle extras) {
        return buildNotification(extras);
    }

    /**
     * The content collection id in a message's meta (parseContentCollectionId).
     */
    public final int parseCollectionId(String meta) {
        return parseContentCollectionId(meta);
    }
}

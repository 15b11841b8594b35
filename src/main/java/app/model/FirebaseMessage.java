/*
 * Parcelable push-message value read through four getters: a required Type, the message text, an
 * int object id and optional meta text. FirebaseMessageBase supplies the fields, equality and a
 * builder.
 */
package app.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

@SuppressWarnings("AutoValue")
public abstract class FirebaseMessage implements Parcelable {
    public abstract Type getType();

    public abstract String getMessage();

    public abstract int getObjectId();

    @Nullable
    public abstract String getMeta();

    @SuppressWarnings("unused")
    public enum Type {
        LIKE, COMMENT, COMMENT_LIKE, MESSAGE, COLLECTION_ITEM_COMMENT_LIKE, COLLECTION_ITEM_PUBLISHED,
        KONNECTION_REQUEST, KONNECTION_ACCEPTED, EVENT_REMINDER, POST_MENTION, COMMENT_MENTION,
        USER_LOCKED, DEEPLINK, CURATED_VIDEOS, DEFAULT
    }

    public abstract static class Builder {}
}

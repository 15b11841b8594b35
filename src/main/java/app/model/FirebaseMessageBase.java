/*
 * Immutable push-message value that stores its properties in public final fields and implements
 * the FirebaseMessage getters, equality, hashing and toString. The constructor requires type and
 * message, and meta may be null. The nested Builder gathers values in nullable fields, and build
 * reports every missing required property at once before creating a FirebaseMessageValue.
 */
package app.model;

import androidx.annotation.Nullable;
import app.support.EnumUtils;

@SuppressWarnings("AutoValue")
public abstract class FirebaseMessageBase extends FirebaseMessage {
    /**
     * objectId is stored twice, as objectId and as itemId. equals, hashCode and toString use only
     * objectId, which is consistent because itemId always equals it.
     */
    public FirebaseMessageBase(Type type, String message, int objectId, @Nullable String meta) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        this.objectId = objectId;
        this.itemId = objectId;
        this.meta = meta;
    }

    public final Type type;
    public final String message;
    public final int objectId;
    /**
     * The object id under the name the single post screen reads a collection item's id by.
     */
    public final int itemId;
    @Nullable
    public final String meta;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FirebaseMessage) {
            FirebaseMessage that = (FirebaseMessage) o;
            // Type compares through enum equals. meta is the only property with a null guard,
            // because the constructor already checks type and message.
            return this.type.equals(that.getType())
                    && this.message.equals(that.getMessage())
                    && this.objectId == that.getObjectId()
                    && (this.meta == null ? that.getMeta() == null : this.meta.equals(that.getMeta()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.objectId;
        h *= 1000003;
        h ^= (this.meta == null) ? 0 : this.meta.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "FirebaseMessage{"
                + "type=" + type + ", "
                + "message=" + message + ", "
                + "objectId=" + objectId + ", "
                + "meta=" + meta
                + "}";
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final int getObjectId() {
        return objectId;
    }

    @Override
    public final String getMeta() {
        return meta;
    }

    public static final class Builder extends FirebaseMessage.Builder {
        public FirebaseMessage.Type type;
        public String message;
        public Integer objectId;
        public String meta;

        /**
         * type, message and objectId must be set. With all three unset, the missing list is " type
         * message objectId". An unset meta just yields a null meta.
         */
        public final FirebaseMessage build() {
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.message == null) {
                missing += " message";
            }
            if (this.objectId == null) {
                missing += " objectId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:",missing));
            }
            // objectId is unboxed here; the check above has already rejected null.
            return new FirebaseMessageValue(
                    this.type,
                    this.message,
                    this.objectId,
                    this.meta);
        }
    }
}

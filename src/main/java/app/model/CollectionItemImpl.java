/*
 * Holds one immutable collection item of eight values and exposes them through the Conversation
 * accessors, which use different names from the fields. The constructor rejects null for every
 * reference field. equals, hashCode and toString all read the same eight fields in the same order.
 * toBuilder fills a mutable builder from an existing instance, and that builder's build() checks
 * every property before it creates a PostMedia.
 */
package app.model;

import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;

import java.util.Objects;

public abstract class CollectionItemImpl extends Conversation {
    public final int id;
    public final String title;
    public final String body;
    public final LocalDateTime createdAt;
    public final int collectionId;
    public final User user;
    public final Metadata meta;
    public final Category attachment;

    /**
     * id and collectionId are primitives and cannot be null. Each of the six reference arguments
     * is checked before it is assigned, so a null one throws NullPointerException naming that
     * field, and no instance is created.
     */
    public CollectionItemImpl(int id, String title, String body, LocalDateTime createdAt, int collectionId, User user, Metadata meta, Category attachment) {
        this.id = id;
        Objects.requireNonNull(title, "Null title");
        this.title = title;
        Objects.requireNonNull(body, "Null body");
        this.body = body;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        this.collectionId = collectionId;
        Objects.requireNonNull(user, "Null user");
        this.user = user;
        Objects.requireNonNull(meta, "Null meta");
        this.meta = meta;
        Objects.requireNonNull(attachment, "Null attachment");
        this.attachment = attachment;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Conversation can compare equal, not only this class, because the comparison goes
        // through accessors. Each field is paired with a differently named accessor: id with
        // getPriority, collectionId with getCount, createdAt with getTimestamp, user with
        // getSender, meta with getState and attachment with getKind.
        if (obj instanceof Conversation) {
            Conversation item = (Conversation) obj;
            return this.id == item.getPriority() && this.title.equals(item.getTitle()) && this.body.equals(item.getBody()) && this.createdAt.equals(item.getTimestamp()) && this.collectionId == item.getCount() && this.user.equals(item.getSender()) && this.meta.equals(item.getState()) && this.attachment.equals(item.getKind());
        }
        return false;
    }

    public final int hashCode() {
        // The hash starts with id ^ 1000003, then for each later field multiplies by 1000003 and
        // XORs in that field's hash, in the same order as equals; int overflow simply wraps. For
        // example, id 1 gives 1 ^ 1000003 = 1000002 as the first term.
        return ((((((((((((((this.id ^ 1000003) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.body.hashCode()) * 1000003) ^ this.createdAt.hashCode()) * 1000003) ^ this.collectionId) * 1000003) ^ this.user.hashCode()) * 1000003) ^ this.meta.hashCode()) * 1000003) ^ this.attachment.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionItem{id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(", attachment=");
        sb.append(this.attachment);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The accessors below return fields under other names; equals and the builder copy constructor
     * rely on exactly this pairing.
     */
    public final Category getKind() {
        return this.attachment;
    }

    public final String getBody() {
        return this.body;
    }

    public final int getCount() {
        return this.collectionId;
    }

    public final LocalDateTime getTimestamp() {
        return this.createdAt;
    }

    public final int getPriority() {
        return this.id;
    }

    public final Metadata getState() {
        return this.meta;
    }

    public final String getTitle() {
        return this.title;
    }

    public final User getSender() {
        return this.user;
    }

    /**
     * Each call returns a new builder pre-filled from this item. Building it after changing one
     * property gives a new object, and this one is left as it was.
     */
    public final Conversation.Builder toBuilder() {
        return new CollectionItemImplBuilder(this);
    }

    public static final class CollectionItemImplBuilder extends Conversation.Builder {
        /**
         * The boxed types let null mean "not yet set", including for the two int properties.
         */
        public Integer id;
        public String title;
        public String body;
        public LocalDateTime createdAt;
        public Integer collectionId;
        public User user;
        public Metadata meta;
        public Category attachment;

        public CollectionItemImplBuilder() {
        }

        /**
         * Every unset property adds its space-prefixed name to missing, so a single exception
         * lists all the gaps instead of only the first one.
         */
        public final Conversation build() {
            String missing = this.id == null ? " id" : "";
            if (this.title == null) {
                missing = EnumUtils.concatStrings(missing, " title");
            }
            if (this.body == null) {
                missing = EnumUtils.concatStrings(missing, " body");
            }
            if (this.createdAt == null) {
                missing = EnumUtils.concatStrings(missing, " createdAt");
            }
            if (this.collectionId == null) {
                missing = EnumUtils.concatStrings(missing, " collectionId");
            }
            if (this.user == null) {
                missing = EnumUtils.concatStrings(missing, " user");
            }
            if (this.meta == null) {
                missing = EnumUtils.concatStrings(missing, " meta");
            }
            if (this.attachment == null) {
                missing = EnumUtils.concatStrings(missing, " attachment");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
            }
            // id and collectionId are unboxed here, which is possible only because the checks
            // above ruled out null.
            return new PostMedia(this.id, this.title, this.body, this.createdAt, this.collectionId, this.user, this.meta, this.attachment);
        }

        /**
         * The int accessors are boxed, so a builder copied from an item counts every property as
         * already set.
         */
        public CollectionItemImplBuilder(Conversation item) {
            this.id = Integer.valueOf(item.getPriority());
            this.title = item.getTitle();
            this.body = item.getBody();
            this.createdAt = item.getTimestamp();
            this.collectionId = Integer.valueOf(item.getCount());
            this.user = item.getSender();
            this.meta = item.getState();
            this.attachment = item.getKind();
        }
    }
}

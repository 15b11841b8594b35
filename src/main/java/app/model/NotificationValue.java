/*
 * Immutable notification record fitted to the FeedItemDetails getters. Each of its eleven fields
 * is returned by one inherited getter, mostly under a different name; for instance, the id comes
 * back through getFlags and the read flag through isEnabled. The constructor stores values without
 * checks. equals compares each field against those same getters, so it agrees with any
 * FeedItemDetails whose getters return the same values. hashCode and toString cover the same
 * eleven fields.
 */
package app.model;

import com.google.gson.JsonObject;
import enums.IntEnumHelper;
import org.threeten.bp.LocalDateTime;

public final class NotificationValue extends FeedItemDetails {

    public final int id;
    public final int notificationType;
    public final boolean read;
    public final int notifiableId;
    public final LocalDateTime createdAt;
    public final LocalDateTime updatedAt;
    public final User actingUser;
    /**
     * Raw JSON of the notifiable object (returned by getExtraJson) and of its parent (returned by
     * getMetaJson). equals and hashCode allow only the parent to be null.
     */
    public final JsonObject notifiable;
    public final JsonObject parentNotifiable;
    /**
     * Optional ids, compared and hashed with null handling. conferenceId is returned by
     * getSecondCount and collectionId by getCount.
     */
    public final Integer conferenceId;
    public final Integer collectionId;

    public NotificationValue(int id, int notificationType, boolean read, int notifiableId, LocalDateTime createdAt, LocalDateTime updatedAt, User actingUser, JsonObject notifiable, JsonObject parentNotifiable, Integer conferenceId, Integer collectionId) {
        this.id = id;
        this.notificationType = notificationType;
        this.read = read;
        this.notifiableId = notifiableId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.actingUser = actingUser;
        this.notifiable = notifiable;
        this.parentNotifiable = parentNotifiable;
        this.conferenceId = conferenceId;
        this.collectionId = collectionId;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FeedItemDetails) {
            FeedItemDetails that = (FeedItemDetails) o;
            // The pairing used here and by the getters below is: id with getFlags,
            // notificationType with getType, read with isEnabled, notifiableId with getStatus,
            // updatedAt with getEndAt, notifiable with getExtraJson, parentNotifiable with
            // getMetaJson, conferenceId with getSecondCount and collectionId with getCount.
            // createdAt, updatedAt and notifiable are compared without a null test. actingUser,
            // parentNotifiable and both ids may be null.
            return this.id == that.getFlags() && IntEnumHelper.equalEnums(this.notificationType, that.getType()) && this.read == that.isEnabled() && this.notifiableId == that.getStatus() && this.createdAt.equals(that.getCreatedAt()) && this.updatedAt.equals(that.getEndAt()) && (this.actingUser == null ? that.getUser() == null : this.actingUser.equals(that.getUser())) && this.notifiable.equals(that.getExtraJson()) && (this.parentNotifiable == null ? that.getMetaJson() == null : this.parentNotifiable.equals(that.getMetaJson())) && (this.conferenceId == null ? that.getSecondCount() == null : this.conferenceId.equals(that.getSecondCount())) && (this.collectionId == null ? that.getCount() == null : this.collectionId.equals(that.getCount()));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Applies the multiply-by-1000003-then-XOR fold over the eleven fields in declaration
        // order. The type is hashed through IntEnumHelper.enumHash, matching the equalEnums
        // comparison in equals, and read adds 1231 or 1237.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= IntEnumHelper.enumHash(notificationType);
        h *= 1000003;
        h ^= this.read ? 1231 : 1237;
        h *= 1000003;
        h ^= this.notifiableId;
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= this.updatedAt.hashCode();
        h *= 1000003;
        h ^= (this.actingUser == null) ? 0 : this.actingUser.hashCode();
        h *= 1000003;
        h ^= this.notifiable.hashCode();
        h *= 1000003;
        h ^= (this.parentNotifiable == null) ? 0 : this.parentNotifiable.hashCode();
        h *= 1000003;
        h ^= (this.conferenceId == null) ? 0 : this.conferenceId.hashCode();
        h *= 1000003;
        h ^= (this.collectionId == null) ? 0 : this.collectionId.hashCode();
        return h;
    }

    public final String toString() {
        // Shows the type by name through NotificationType.nameOf instead of by its int code.
        return "Notification{"
                + "id=" + this.id + ", "
                + "notificationType=" + NotificationType.nameOf(this.notificationType) + ", "
                + "read=" + this.read + ", "
                + "notifiableId=" + this.notifiableId + ", "
                + "createdAt=" + this.createdAt + ", "
                + "updatedAt=" + this.updatedAt + ", "
                + "actingUser=" + this.actingUser + ", "
                + "notifiable=" + this.notifiable + ", "
                + "parentNotifiable=" + this.parentNotifiable + ", "
                + "conferenceId=" + this.conferenceId + ", "
                + "collectionId=" + this.collectionId
                + "}";
    }

    @Override
    public final User getUser() {
        return actingUser;
    }

    @Override
    public final Integer getCount() {
        return collectionId;
    }

    @Override
    public final Integer getSecondCount() {
        return conferenceId;
    }

    @Override
    public final LocalDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public final int getFlags() {
        return id;
    }

    @Override
    public final JsonObject getExtraJson() {
        return notifiable;
    }

    @Override
    public final int getStatus() {
        return notifiableId;
    }

    @Override
    public final int getType() {
        return notificationType;
    }

    @Override
    public final JsonObject getMetaJson() {
        return parentNotifiable;
    }

    @Override
    public final LocalDateTime getEndAt() {
        return updatedAt;
    }

    @Override
    public final boolean isEnabled() {
        return read;
    }
}

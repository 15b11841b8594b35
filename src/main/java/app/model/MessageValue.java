/*
 * Immutable value form of Message2 that stores its six fields as given, with no null checks, so
 * body, senderId, read and both timestamps may all be null. equals, hashCode and toString are
 * built from those fields, and each nullable field is tested for null before use. Parcel writing
 * is left to a subclass.
 */
package app.model;

import org.threeten.bp.LocalDateTime;

public abstract class MessageValue extends Message2 {

    public final int id;
    public final String body;
    public final Integer senderId;
    public final Boolean read;
    public final LocalDateTime createdAt;
    public final LocalDateTime updatedAt;

    public MessageValue(int id, String body, Integer senderId, Boolean read, LocalDateTime createdAt, LocalDateTime updatedAt) {
        this.id = id;
        this.body = body;
        this.senderId = senderId;
        this.read = read;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Message2) {
            Message2 that = (Message2) o;
            return this.id == that.getId() && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody())) && (this.senderId == null ? that.getSenderId() == null : this.senderId.equals(that.getSenderId())) && (this.read == null ? that.isRead() == null : this.read.equals(that.isRead())) && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt())) && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Applies the same multiply-by-1000003-then-XOR fold over id, body, senderId, read,
        // createdAt and updatedAt, with 0 used for a null field. The set of fields hashed must
        // stay the set that equals compares, so that equal messages hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.body == null) ? 0 : this.body.hashCode();
        h *= 1000003;
        h ^= (this.senderId == null) ? 0 : this.senderId.hashCode();
        h *= 1000003;
        h ^= (this.read == null) ? 0 : this.read.hashCode();
        h *= 1000003;
        h ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
        h *= 1000003;
        h ^= (this.updatedAt == null) ? 0 : this.updatedAt.hashCode();
        return h;
    }

    public final String toString() {
        // Prints under the name Message, not the class name.
        return "Message{"
                + "id=" + this.id + ", "
                + "body=" + this.body + ", "
                + "senderId=" + this.senderId + ", "
                + "read=" + this.read + ", "
                + "createdAt=" + this.createdAt + ", "
                + "updatedAt=" + this.updatedAt
                + "}";
    }

    @Override
    public final String getBody() {
        return body;
    }

    @Override
    public final LocalDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final Boolean isRead() {
        return read;
    }

    @Override
    public final Integer getSenderId() {
        return senderId;
    }

    @Override
    public final LocalDateTime getUpdatedAt() {
        return updatedAt;
    }
}

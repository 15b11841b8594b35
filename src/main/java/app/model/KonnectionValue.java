/*
 * Immutable value form of Konnection. The constructor stores five fields, rejecting a zero status
 * and a null createdAt, and the final getters return them. equals, hashCode and toString work from
 * those fields. The status is compared, hashed and printed through the IntEnumHelper and
 * KonnectionStatus helpers rather than as a plain int. Parcel support is left to a subclass.
 */
package app.model;

import enums.IntEnumHelper;
import java.util.Objects;
import org.threeten.bp.LocalDateTime;

public abstract class KonnectionValue extends Konnection {

    public final int id;
    public final String message;
    public final int status;
    public final User friend;
    public final LocalDateTime createdAt;

    public KonnectionValue(int id, String message, int status, User friend, LocalDateTime createdAt) {
        this.id = id;
        this.message = message;
        // A status of 0 is refused with a NullPointerException carrying "Null status", so a
        // constructed value never holds 0.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.friend = friend;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Konnection) {
            Konnection that = (Konnection) o;
            return this.id == that.getId() && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage())) && IntEnumHelper.equalEnums(this.status, that.getStatus()) && (this.friend == null ? that.getFriend() == null : this.friend.equals(that.getFriend())) && this.createdAt.equals(that.getCreatedAt());
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. For id 5
        // the first step gives 1 * 1000003 ^ 5 = 1000006. A null message or friend contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= IntEnumHelper.enumHash(status);
        h *= 1000003;
        h ^= (this.friend == null) ? 0 : this.friend.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        return h;
    }

    public final String toString() {
        return "Konnection{"
                + "id=" + this.id + ", "
                + "message=" + this.message + ", "
                + "status=" + KonnectionStatus.nameOf(this.status) + ", "
                + "friend=" + this.friend + ", "
                + "createdAt=" + this.createdAt
                + "}";
    }

    @Override
    public final LocalDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public final User getFriend() {
        return friend;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final int getStatus() {
        return status;
    }
}

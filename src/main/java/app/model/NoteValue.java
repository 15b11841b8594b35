/*
 * Immutable note exposed as a FeedItem. The constructor requires a non-null body, user and update
 * time. The FeedItem getters return the body as the title and the update time as the creation
 * time. Because those three fields cannot be null, equals and hashCode use them without null
 * tests.
 */
package app.model;

import java.util.Objects;
import org.threeten.bp.LocalDateTime;

public abstract class NoteValue extends FeedItem {

    public final int id;
    public final String body;
    public final User user;
    public final LocalDateTime updatedTime;

    public NoteValue(int id, String body, User user, LocalDateTime updatedTime) {
        this.id = id;
        Objects.requireNonNull(body, "Null body");
        this.body = body;
        Objects.requireNonNull(user, "Null user");
        this.user = user;
        Objects.requireNonNull(updatedTime, "Null updatedTime");
        this.updatedTime = updatedTime;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FeedItem) {
            // Matches any FeedItem by id, title, user and creation time, so a note equals another
            // FeedItem whose getters return the same values.
            FeedItem that = (FeedItem) o;
            return this.id == that.getId() && this.body.equals(that.getTitle()) && this.user.equals(that.getUser()) && this.updatedTime.equals(that.getCreatedAt());
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Applies the same multiply-by-1000003-then-XOR fold over id, body, user and updatedTime,
        // in that order.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.body.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.updatedTime.hashCode();
        return h;
    }

    public final String toString() {
        return "Note{"
                + "id=" + this.id + ", "
                + "body=" + this.body + ", "
                + "user=" + this.user + ", "
                + "updatedTime=" + this.updatedTime
                + "}";
    }

    @Override
    public final String getTitle() {
        return body;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final LocalDateTime getCreatedAt() {
        return updatedTime;
    }

    @Override
    public final User getUser() {
        return user;
    }
}

/*
 * Holds one immutable comment record and exposes its seven values through the Attendance
 * accessors, which use different names from the fields. comment and createdAt must be non-null,
 * while user may be null, and equals and hashCode treat a null user as a value of its own.
 */
package app.model;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

public abstract class CommentImpl extends Attendance {
    public final int id;
    public final int postId;
    public final String comment;
    public final User user;
    public final LocalDateTime createdAt;
    public final int likeCount;
    public final boolean liked;

    public CommentImpl(int id, int postId, String comment, User user, LocalDateTime createdAt, int likeCount, boolean liked) {
        this.id = id;
        this.postId = postId;
        Objects.requireNonNull(comment, "Null comment");
        this.comment = comment;
        // user is not checked, so a comment without a user is allowed; equals, hashCode and
        // toString all handle null here.
        this.user = user;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        this.likeCount = likeCount;
        this.liked = liked;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Attendance) {
            Attendance commentBase = (Attendance) obj;
            // The match goes through Attendance accessors: id with getFlags, postId with
            // getPriority, comment with getTitle, likeCount with getCount and liked with isRead.
            // Two null users count as equal.
            return this.id == commentBase.getFlags() && this.postId == commentBase.getPriority() && this.comment.equals(commentBase.getTitle()) && (this.user != null ? this.user.equals(commentBase.getSender()) : commentBase.getSender() == null) && this.createdAt.equals(commentBase.getDate()) && this.likeCount == commentBase.getCount() && this.liked == commentBase.isRead();
        }
        return false;
    }

    public final int hashCode() {
        // This uses the same multiply-by-1000003 and XOR chain as equals. A null user adds 0, and
        // liked adds 1231 for true or 1237 for false.
        return ((((((((((((this.id ^ 1000003) * 1000003) ^ this.postId) * 1000003) ^ this.comment.hashCode()) * 1000003) ^ (this.user == null ? 0 : this.user.hashCode())) * 1000003) ^ this.createdAt.hashCode()) * 1000003) ^ this.likeCount) * 1000003) ^ (this.liked ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Comment{id=");
        sb.append(this.id);
        sb.append(", postId=");
        sb.append(this.postId);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", liked=");
        sb.append(this.liked);
        sb.append("}");
        return sb.toString();
    }

    public final String getTitle() {
        return this.comment;
    }

    public final LocalDateTime getDate() {
        return this.createdAt;
    }

    public final int getFlags() {
        return this.id;
    }

    public final int getCount() {
        return this.likeCount;
    }

    public final int getPriority() {
        return this.postId;
    }

    public final User getSender() {
        return this.user;
    }

    public final boolean isRead() {
        return this.liked;
    }
}

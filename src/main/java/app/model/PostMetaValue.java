package app.model;

import android.os.Parcel;

/**
 * Parcelable Metadata; only pollResponseStatus may be null.
 */
public final class PostMetaValue extends Metadata {
    public final int commentCount;
    public final int likeCount;
    public final boolean likeStatus;
    public final boolean bookmarkStatus;
    public final Integer pollResponseStatus;

    public PostMetaValue(int commentCount, int likeCount, boolean likeStatus, boolean bookmarkStatus, Integer pollResponseStatus) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.likeStatus = likeStatus;
        this.bookmarkStatus = bookmarkStatus;
        this.pollResponseStatus = pollResponseStatus;
    }

    public static final Creator<PostMetaValue> CREATOR = new Creator<PostMetaValue>() {
        @Override
        public PostMetaValue createFromParcel(Parcel in) {
            // Same order as writeToParcel; the poll status is preceded by 0 when present, 1 when null.
            return new PostMetaValue(
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public PostMetaValue[] newArray(int size) {
            return new PostMetaValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentCount);
        dest.writeInt(likeCount);
        dest.writeInt(likeStatus ? 1 : 0);
        dest.writeInt(bookmarkStatus ? 1 : 0);
        if (pollResponseStatus == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(pollResponseStatus);
        }
    }

    @Override public final int getCommentCount() { return commentCount; }
    @Override public final int getLikeCount() { return likeCount; }
    @Override public final boolean isLiked() { return likeStatus; }
    @Override public final boolean isBookmarked() { return bookmarkStatus; }
    @Override public final Integer getPollResponseStatus() { return pollResponseStatus; }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Metadata) {
            Metadata that = (Metadata) o;
            return commentCount == that.getCommentCount()
                    && likeCount == that.getLikeCount()
                    && likeStatus == that.isLiked()
                    && bookmarkStatus == that.isBookmarked()
                    && (pollResponseStatus == null ? that.getPollResponseStatus() == null : pollResponseStatus.equals(that.getPollResponseStatus()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= commentCount;
        h *= 1000003;
        h ^= likeCount;
        h *= 1000003;
        h ^= likeStatus ? 1231 : 1237;
        h *= 1000003;
        h ^= bookmarkStatus ? 1231 : 1237;
        h *= 1000003;
        h ^= (pollResponseStatus == null) ? 0 : pollResponseStatus.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "PostMeta{commentCount=" + commentCount + ", likeCount=" + likeCount + ", likeStatus=" + likeStatus
                + ", bookmarkStatus=" + bookmarkStatus + ", pollResponseStatus=" + pollResponseStatus + "}";
    }

    @Override
    public final Metadata.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Boxed fields; build() requires every field but pollResponseStatus.
     */
    public static final class Builder extends Metadata.Builder {
        public Integer commentCount;
        public Integer likeCount;
        public Boolean likeStatus;
        public Boolean bookmarkStatus;
        public Integer pollResponseStatus;

        public Builder() {
        }

        public Builder(Metadata copyFrom) {
            this.commentCount = copyFrom.getCommentCount();
            this.likeCount = copyFrom.getLikeCount();
            this.likeStatus = copyFrom.isLiked();
            this.bookmarkStatus = copyFrom.isBookmarked();
            this.pollResponseStatus = copyFrom.getPollResponseStatus();
        }

        @Override
        public final Metadata.Builder setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        @Override
        public final Metadata build() {
            String missing = "";
            if (commentCount == null) {
                missing += " commentCount";
            }
            if (likeCount == null) {
                missing += " likeCount";
            }
            if (likeStatus == null) {
                missing += " likeStatus";
            }
            if (bookmarkStatus == null) {
                missing += " bookmarkStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PostMetaValue(commentCount, likeCount, likeStatus, bookmarkStatus, pollResponseStatus);
        }
    }
}

package app.model;

import android.os.Parcelable;

/**
 * The viewer's state on a post, poll or collection item: counts, like and bookmark status, and the
 * chosen poll option (null while unanswered).
 */
public abstract class Metadata implements Parcelable {

    public abstract int getCommentCount();

    public abstract int getLikeCount();

    public abstract boolean isLiked();

    /**
     * Whether the viewer's like is on (isLiked), under the name the single post's like button
     * checks before its haptic feedback.
     */
    public final boolean isEnabled() {
        return isLiked();
    }

    public abstract boolean isBookmarked();

    public abstract Integer getPollResponseStatus();

    /**
     * The id of the poll option the user voted for (the poll response status); null when the user
     * has not voted.
     */
    public final Integer getPollOptionId() {
        return getPollResponseStatus();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder setCommentCount(int commentCount);

        /**
         * setCommentCount under the name the feature code uses.
         */
        public final Builder commentCount(int commentCount) {
            return setCommentCount(commentCount);
        }

        public abstract Metadata build();

    }
}

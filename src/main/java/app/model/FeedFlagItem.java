/*
 * Holds an immutable pair of a feed item id and its flag count, and it compares equal to any
 * IntPair with the same first and second values.
 */
package app.model;


public final class FeedFlagItem extends IntPair {
    public final int feedItemId;
    public final int flaggingsCount;

    public FeedFlagItem(int feedItemId, int flaggingsCount) {
        this.feedItemId = feedItemId;
        this.flaggingsCount = flaggingsCount;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntPair) {
            IntPair intPair = (IntPair) obj;
            return this.feedItemId == intPair.first() && this.flaggingsCount == intPair.second();
        }
        return false;
    }

    public final int hashCode() {
        // For example, feedItemId 1 and flaggingsCount 0 give 1000002 * 1000003, which wraps to
        // -722379962.
        return ((this.feedItemId ^ 1000003) * 1000003) ^ this.flaggingsCount;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedFlagItem{feedItemId=");
        sb.append(this.feedItemId);
        sb.append(", flaggingsCount=");
        return sb.append(this.flaggingsCount).append("}").toString();
    }

    public final int first() {
        return this.feedItemId;
    }

    public final int second() {
        return this.flaggingsCount;
    }
}

/*
 * Hashtag value with an id, a name and two post counts, exposed through the ConferenceSummary
 * getters: id as rank, name as label, postsCount as total and postsCountForCurrentConference as
 * offset. Equality and hashing follow that same mapping.
 */
package app.model;

// == Hashtag
@SuppressWarnings("FieldCanBeLocal")
public final class HashtagValue extends ConferenceSummary {
    /**
     * Callers must pass a non-null name, because equals and hashCode call methods on it.
     */
    public HashtagValue(int id, String name, int postsCount, int postsCountForCurrentConference) {
        this.id = id;
        this.name = name;
        this.postsCount = postsCount;
        this.postsCountForCurrentConference = postsCountForCurrentConference;
    }

    public final int id;
    public final String name;
    public final int postsCount;
    public final int postsCountForCurrentConference;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConferenceSummary) {
            ConferenceSummary that = (ConferenceSummary) o;
            // Accepts any ConferenceSummary and matches each field against the getter that exposes
            // it. So a different summary type with the same rank, label, total and offset compares
            // equal.
            return this.id == that.getRank()
                    && this.name.equals(that.getLabel())
                    && this.postsCount == that.getTotal()
                    && this.postsCountForCurrentConference == that.getOffset();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Applies the multiply-by-1000003-then-XOR chain over the four fields in equals order.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.postsCount;
        h *= 1000003;
        h ^= this.postsCountForCurrentConference;
        return h;
    }

    @Override
    public final String toString() {
        return "Hashtag{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "postsCount=" + postsCount + ", "
                + "postsCountForCurrentConference=" + postsCountForCurrentConference
                + "}";
    }

    @Override
    public final int getOffset() {
        return postsCountForCurrentConference;
    }

    @Override
    public final int getRank() {
        return id;
    }

    @Override
    public final int getTotal() {
        return postsCount;
    }

    @Override
    public final String getLabel() {
        return name;
    }
}

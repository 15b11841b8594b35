/*
 * Immutable value form of NewsFeedItem, together with the builder that creates it. The constructor
 * requires createdAt and accepts a null post, poll and event. equals, hashCode and toString cover
 * all six fields. toBuilder copies the fields into a NewsFeedItemValueBuilder. A caller edits that
 * builder's public fields before build() checks the required ones and returns a
 * ParcelableNewsFeedItemValue. Those public fields are also how
 * NewsFeedItem.NewsFeedItemBuilder.setMeta reaches the post and poll directly.
 */
package app.model;

import java.util.Objects;
import org.threeten.bp.LocalDateTime;

public abstract class NewsFeedItemValue extends NewsFeedItem {

    public final int id;
    public final LocalDateTime createdAt;
    public final Post post;
    public final PollBase poll;
    public final Event conference;
    public final boolean sticky;

    public NewsFeedItemValue(int id, LocalDateTime createdAt, Post post, PollBase poll, Event conference, boolean sticky) {
        this.id = id;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        this.post = post;
        this.poll = poll;
        this.conference = conference;
        this.sticky = sticky;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof NewsFeedItem) {
            NewsFeedItem that = (NewsFeedItem) o;
            return this.id == that.getId() && this.createdAt.equals(that.getCreatedAt()) && (this.post == null ? that.getPost() == null : this.post.equals(that.getPost())) && (this.poll == null ? that.getPoll() == null : this.poll.equals(that.getPoll())) && (this.conference == null ? that.getConference() == null : this.conference.equals(that.getConference())) && this.sticky == that.isSticky();
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Applies the multiply-by-1000003-then-XOR fold over the six fields. sticky contributes
        // 1231 when true and 1237 when false, the values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= (this.post == null) ? 0 : this.post.hashCode();
        h *= 1000003;
        h ^= (this.poll == null) ? 0 : this.poll.hashCode();
        h *= 1000003;
        h ^= (this.conference == null) ? 0 : this.conference.hashCode();
        h *= 1000003;
        h ^= this.sticky ? 1231 : 1237;
        return h;
    }

    public final String toString() {
        return "NewsFeedItem{"
                + "id=" + this.id + ", "
                + "createdAt=" + this.createdAt + ", "
                + "post=" + this.post + ", "
                + "poll=" + this.poll + ", "
                + "conference=" + this.conference + ", "
                + "sticky=" + this.sticky
                + "}";
    }

    @Override
    public final Event getConference() {
        return conference;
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
    public final PollBase getPoll() {
        return poll;
    }

    @Override
    public final Post getPost() {
        return post;
    }

    @Override
    public final boolean isSticky() {
        return sticky;
    }

    @Override
    public final NewsFeedItemBuilder toBuilder() {
        // Returns a fresh mutable copy on each call, so editing it leaves this item unchanged.
        return new NewsFeedItemValueBuilder(this);
    }

    /**
     * Fields are boxed so that an unset id, createdAt or sticky is null and can be detected by
     * build(). post, poll and conference may stay null.
     */
    public static final class NewsFeedItemValueBuilder extends NewsFeedItemBuilder {
        public Integer id;
        public LocalDateTime createdAt;
        public Post post;
        public PollBase poll;
        public Event conference;
        public Boolean sticky;

        public NewsFeedItemValueBuilder() {}

        @Override
        public final NewsFeedItem build() {
            // Collects each missing required field name before failing. For example, a builder
            // with neither id nor sticky set throws "Missing required properties: id sticky".
            String missing = "";
            if (this.id == null) {
                missing = missing + " id";
            }
            if (this.createdAt == null) {
                missing = missing + " createdAt";
            }
            if (this.sticky == null) {
                missing = missing + " sticky";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is the parcelable subclass, so built items can be written to a Parcel.
            return new ParcelableNewsFeedItemValue(
                    this.id,
                    this.createdAt,
                    this.post,
                    this.poll,
                    this.conference,
                    this.sticky);
        }

        /**
         * Copies each getter of source, so a builder made from an existing item passes the checks
         * in build() unless a required field is later cleared.
         */
        public NewsFeedItemValueBuilder(NewsFeedItem source) {
            this.id = source.getId();
            this.createdAt = source.getCreatedAt();
            this.post = source.getPost();
            this.poll = source.getPoll();
            this.conference = source.getConference();
            this.sticky = source.isSticky();
        }
    }
}

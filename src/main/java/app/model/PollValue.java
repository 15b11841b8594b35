/*
 * Immutable value base for polls that stores the poll's fields and implements the PollBase
 * getters, equality, hashing and toString. Its Builder copies a poll, lets a caller change id,
 * active state or response count, and builds a new PollImpl. The getters map to fields as follows:
 * getUser returns id, getTitle returns createdAt, getId returns endAt, getUser2 returns user and
 * getCreatedAt returns feedItemId. equals and the copying Builder rely on that same mapping.
 */
package app.model;

import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;

import java.util.List;
import java.util.Objects;

abstract public class PollValue extends PollBase {
    public final int id;
    public final String question;
    public final boolean active;
    public final int pollResponsesCount;
    public final List<PollOptionBase> pollOptions;
    public final Metadata meta;
    public final LocalDateTime createdAt;
    public final LocalDateTime endAt;
    public final User user;
    public final Integer feedItemId;

    public PollValue(int id, String question, boolean active, int pollResponsesCount,
            List<PollOptionBase> pollOptions, Metadata meta, LocalDateTime createdAt, LocalDateTime endAt, User user,
            Integer feedItemId) {
        this.id = id;
        // question, pollOptions, meta, createdAt and user must be non-null, or the constructor
        // throws NullPointerException naming the field. endAt and feedItemId may be null.
        Objects.requireNonNull(question, "Null question");
        this.question = question;
        this.active = active;
        this.pollResponsesCount = pollResponsesCount;
        Objects.requireNonNull(pollOptions, "Null pollOptions");
        // The list is stored as given, so later changes to the caller's list show through this
        // poll and alter its equality and hash.
        this.pollOptions = pollOptions;
        Objects.requireNonNull(meta, "Null meta");
        this.meta = meta;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        this.endAt = endAt;
        Objects.requireNonNull(user, "Null user");
        this.user = user;
        this.feedItemId = feedItemId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PollBase through its getters. The other object's getUser must yield
        // the id, getTitle the creation time, getId the end time and getCreatedAt the feed item
        // id.
        if (o instanceof PollBase) {
            PollBase that = (PollBase) o;
            return this.id == that.getUser()
                    && this.question.equals(that.getQuestion())
                    && this.active == that.isActive()
                    && this.pollResponsesCount == that.getPollResponsesCount()
                    && this.pollOptions.equals(that.getPollOptions())
                    && this.meta.equals(that.getMeta())
                    && this.createdAt.equals(that.getTitle())
                    && (this.endAt == null ? that.getId() == null : this.endAt.equals(that.getId()))
                    && this.user.equals(that.getUser2())
                    && (this.feedItemId == null ? that.getCreatedAt() == null : this.feedItemId.equals(that.getCreatedAt()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= question.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. A null endAt or feedItemId contributes 0.
        h ^= active ? 1231 : 1237;
        h *= 1000003;
        h ^= pollResponsesCount;
        h *= 1000003;
        h ^= pollOptions.hashCode();
        h *= 1000003;
        h ^= meta.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (endAt == null) ? 0 : endAt.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= (feedItemId == null) ? 0 : feedItemId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Poll{id=" + id + ", question=" + question + ", active=" + active
                + ", pollResponsesCount=" + pollResponsesCount + ", pollOptions=" + pollOptions
                + ", meta=" + meta + ", createdAt=" + createdAt + ", endAt=" + endAt
                + ", user=" + user + ", feedItemId=" + feedItemId + "}";
    }

    /**
     * Returns the poll's id under the PollBase name getUser; getPollId in PollBase reads it from
     * here.
     */
    @Override
    public final int getUser() {
        return id;
    }

    @Override
    public final String getQuestion() {
        return question;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final int getPollResponsesCount() {
        return pollResponsesCount;
    }

    @Override
    public final List<PollOptionBase> getPollOptions() {
        return pollOptions;
    }

    @Override
    public final Metadata getMeta() {
        return meta;
    }

    @Override
    public final LocalDateTime getTitle() {
        return createdAt;
    }

    @Override
    public final LocalDateTime getId() {
        return endAt;
    }

    @Override
    public final User getUser2() {
        return user;
    }

    /**
     * Returns feedItemId, which may be null; getPostId in PollBase reads it from here.
     */
    @Override
    public final Integer getCreatedAt() {
        return feedItemId;
    }


    @Override
    public final PollBase.Builder toBuilder() {
        return new Builder(this);
    }
    /**
     * Mutable builder whose public boxed fields use null for unset. It is filled from an existing
     * poll or field by field after the no-argument constructor.
     */
    public static final class Builder extends PollBase.Builder{

        public Integer id;
        public String question;
        public Boolean active;
        public Integer pollResponsesCount;
        public List<PollOptionBase> pollOptions;
        public Metadata meta;
        public LocalDateTime createdAt;
        public LocalDateTime endAt;
        public User user;
        public Integer feedItemId;

        /**
         * Reads through the PollBase getters: id comes from getUser, createdAt from getTitle,
         * endAt from getId, user from getUser2 and feedItemId from getCreatedAt.
         */
        public Builder(PollBase copyFrom) {
            this.id = copyFrom.getUser();
            this.question = copyFrom.getQuestion();
            this.active = copyFrom.isActive();
            this.pollResponsesCount = copyFrom.getPollResponsesCount();
            this.pollOptions = copyFrom.getPollOptions();
            this.meta = copyFrom.getMeta();
            this.createdAt = copyFrom.getTitle();
            this.endAt = copyFrom.getId();
            this.user = copyFrom.getUser2();
            this.feedItemId = copyFrom.getCreatedAt();

        }

        public Builder() {

        }

        public final PollBase.Builder setId(int id) {
            this.id = id;
            return this;
        }

        public final PollBase.Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        @Override
        public final PollBase.Builder setPollResponsesCount(int pollResponsesCount) {
            this.pollResponsesCount = pollResponsesCount;
            return this;
        }

        /**
         * Every field except endAt and feedItemId must be set. Names of unset fields gather in
         * missing, and any such name leads to IllegalStateException before a PollImpl is made.
         */
        public final PollBase build() {
            String missing = "";

            if(this.id == null){
                missing += " id";
            }
            if(this.question == null){
                missing += " question";
            }
            if(this.active == null){
                missing += " active";
            }
            if(this.pollResponsesCount == null){
                missing += " pollResponsesCount";
            }
            if(this.pollOptions == null){
                missing += " pollOptions";
            }
            if(this.meta == null){
                missing += " meta";
            }
            if(this.createdAt == null){
                missing += " createdAt";
            }
            if(this.user == null){
                missing += " user";
            }
            if(!missing.isEmpty()){
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
            }
            // id, active and pollResponsesCount unbox here, and the checks above keep that from
            // throwing NullPointerException.
            return new PollImpl(id, question, active, pollResponsesCount, pollOptions, meta, createdAt, endAt, user, feedItemId);
        }
    }

}

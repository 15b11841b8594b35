package app.model;

import android.os.Parcelable;

import org.threeten.bp.LocalDateTime;

import java.util.List;

/**
 * Parcelable poll contract. Several accessor names differ from what they return; see PollValue for
 * the mapping.
 */
public abstract class PollBase implements Parcelable {
    public abstract int getUser();

    public abstract String getQuestion();

    public abstract boolean isActive();

    public abstract int getPollResponsesCount();

    /**
     * How many votes the poll has (getPollResponsesCount).
     */
    public final int getTotalVotes() {
        return getPollResponsesCount();
    }

    public abstract List<PollOptionBase> getPollOptions();

    public abstract Metadata getMeta();

    /**
     * The user's response to the poll, kept in the poll's meta.
     */
    public final Metadata getUserResponse() {
        return getMeta();
    }

    public abstract LocalDateTime getTitle();

    public abstract LocalDateTime getId();

    public abstract Integer getCreatedAt();

    /**
     * The poll's own id (getUser holds it).
     */
    public final int getPollId() {
        return getUser();
    }

    /**
     * The id of the feed post that carries the poll, null before it has one (getCreatedAt holds
     * it).
     */
    public final Integer getPostId() {
        return getCreatedAt();
    }

    public abstract User getUser2();

    public abstract Builder toBuilder();

    /**
     * Only the response count setter is on the abstract builder, so a toBuilder() result can
     * change that field without a cast.
     */
    public abstract static class Builder {

        public abstract Builder setPollResponsesCount(int pollResponsesCount);

    }
}

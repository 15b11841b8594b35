package app.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import org.threeten.bp.LocalDateTime;

/**
 * Value type for an event; the concrete implementation and equality rules live in EventBase.
 */
@SuppressWarnings("AutoValue")
public abstract class Event2 implements Parcelable {
    public abstract int getId();

    public abstract int getScheduledEventId();

    @Nullable
    public abstract String getLocation();

    public abstract String getName();

    @Nullable
    public abstract String getShortName();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getInstructor();

    @Nullable
    public abstract String getAddress();

    public abstract LocalDateTime getStartTime();

    public abstract LocalDateTime getEndTime();

    /**
     * The event's day, as the epoch day of its start time; events on the same calendar day share
     * it (VendorErrorHandler's schedule-day filter).
     */
    public final long getDayId() {
        return getStartTime().toLocalDate().toEpochDay();
    }

    public abstract boolean isScheduled();

    @Nullable
    public abstract String getWristbandColor();

    public abstract float getAverageRating();

    public abstract int getRatingsCount();

    // -1 means no rating
    public abstract int getUserRatingId();

    public abstract float getUserRating();

    public abstract String getUserRatingBody();

    public abstract int getUserNoteId();

    public abstract String getUserNote();

    @Nullable
    public abstract Integer getConferenceMapId();

    /**
     * Relies on the rule that a user rating id of -1 means the user has not rated.
     */
    public final boolean hasUserRating() {
        return -1 != getUserRatingId();
    }

    /**
     * The user's rating and note state under the names the rating and notes screens use; -1
     * means none.
     */
    public final boolean hasRating() {
        return hasUserRating();
    }

    public final int getRatingId() {
        return getUserRatingId();
    }

    public final int getNoteId() {
        return getUserNoteId();
    }

    /**
     * The schedule state under the names the search screen uses: a starred ("favourite") event is
     * one on the user's schedule, and its favourite id is the id of that schedule entry.
     */
    public final boolean isFavorite() {
        return isScheduled();
    }

    public final int getFavoriteId() {
        return getScheduledEventId();
    }
    // location and address, separated by a space
    public final String formatLocation() {
        Joiner joiner = Joiner.on(String.valueOf(' '));
        return joiner.skipNulls().join(Strings.emptyToNull(getLocation()), Strings.emptyToNull(getAddress()));
    }

    /**
     * Returns a builder prefilled with this event's values, for making changed copies.
     */
    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setScheduled(boolean scheduled);

        public abstract Builder setUserRating(float rating);

        public abstract Event2 build();
    }
}

/*
 * Immutable event value that keeps its twenty properties in public final fields and answers the
 * Event2 getters, equals, hashCode and toString from them. The constructor requires name,
 * startTime, userRatingBody and userNote to be non-null and throws NullPointerException otherwise.
 * Every other reference, including endTime, may be null, and equals and hashCode guard each of
 * those. The nested Builder stores the same properties in boxed fields where null means unset.
 * toBuilder seeds it from an existing event, its setters change values, and build checks the
 * required properties before creating the concrete ParcelableItem.
 */
package app.model;

import androidx.annotation.Nullable;
import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;

@SuppressWarnings("AutoValue")
public abstract class EventBase extends Event2 {
    /**
     * Parameters arrive in the same order as the fields and as build passes them. The primitive
     * and nullable ones are stored without checks.
     */
    public EventBase(int id, int scheduledEventId, String location, String name, String shortName
            , String description, String instructor, String address, LocalDateTime startTime, LocalDateTime endTime
            , boolean scheduled, String wristbandColor, float averageRating, int ratingsCount
            , int userRatingId, float userRating, String userRatingBody, int userNoteId, String userNote
            , Integer conferenceMapId) {
        this.id = id;
        this.scheduledEventId = scheduledEventId;
        // location and address feed Event2.formatLocation, which drops null or empty parts and
        // joins the rest with a space; for example "Hall B" and a null address give "Hall B".
        this.location = location;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.shortName = shortName;
        this.description = description;
        this.instructor = instructor;
        this.address = address;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.scheduled = scheduled;
        this.wristbandColor = wristbandColor;
        this.averageRating = averageRating;
        this.ratingsCount = ratingsCount;
        // Stored as given; Event2.hasUserRating treats -1 as the event having no rating from the
        // user.
        this.userRatingId = userRatingId;
        this.userRating = userRating;
        if (userRatingBody == null) {
            throw new NullPointerException("Null userRatingBody");
        }
        this.userRatingBody = userRatingBody;
        this.userNoteId = userNoteId;
        if (userNote == null) {
            throw new NullPointerException("Null userNote");
        }
        this.userNote = userNote;
        this.conferenceMapId = conferenceMapId;
    }

    public final int id;
    /**
     * Event2.getFavoriteId returns this value unchanged.
     */
    public final int scheduledEventId;
    @Nullable
    public final String location;
    public final String name;
    @Nullable
    public final String shortName;
    @Nullable
    public final String description;
    @Nullable
    public final String instructor;
    @Nullable
    public final String address;
    /**
     * Required because Event2.getDayId derives the day id from it via toLocalDate().toEpochDay(),
     * so two events starting at different hours of the same day share one id.
     */
    public final LocalDateTime startTime;
    public final LocalDateTime endTime;
    /**
     * Event2.isFavorite reports this same flag.
     */
    public final boolean scheduled;
    @Nullable
    public final String wristbandColor;
    public final float averageRating;
    public final int ratingsCount;
    public final int userRatingId;
    public final float userRating;
    /**
     * Never null here, since both the constructor and build reject a null value.
     */
    public final String userRatingBody;
    public final int userNoteId;
    public final String userNote;
    @Nullable
    public final Integer conferenceMapId;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event2) {
            Event2 that = (Event2) o;
            return this.id == that.getId()
                    && this.scheduledEventId == that.getScheduledEventId()
                    && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()))
                    && this.name.equals(that.getName())
                    && (this.shortName == null ? that.getShortName() == null : this.shortName.equals(that.getShortName()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.instructor == null ? that.getInstructor() == null : this.instructor.equals(that.getInstructor()))
                    && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
                    && this.startTime.equals(that.getStartTime())
                    && (this.endTime == null ? that.getEndTime() == null : this.endTime.equals(that.getEndTime()))
                    && this.scheduled == that.isScheduled()
                    && (this.wristbandColor == null ? that.getWristbandColor() == null : this.wristbandColor.equals(that.getWristbandColor()))
                    && Float.floatToIntBits(this.averageRating) == Float.floatToIntBits(that.getAverageRating())
                    && this.ratingsCount == that.getRatingsCount()
                    && this.userRatingId == that.getUserRatingId()
                    && Float.floatToIntBits(this.userRating) == Float.floatToIntBits(that.getUserRating())
                    && this.userRatingBody.equals(that.getUserRatingBody())
                    && this.userNoteId == that.getUserNoteId()
                    && this.userNote.equals(that.getUserNote())
                    && (this.conferenceMapId == null ? that.getConferenceMapId() == null : this.conferenceMapId.equals(that.getConferenceMapId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain as the other value types, over every
        // field in equals order. The boolean contributes 1231 for true and 1237 for false, the
        // values Boolean.hashCode uses. Each float contributes its floatToIntBits pattern.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.scheduledEventId;
        h *= 1000003;
        h ^= (this.location == null) ? 0 : this.location.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.shortName == null) ? 0 : this.shortName.hashCode();
        h *= 1000003;
        h ^= (this.description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (this.instructor == null) ? 0 : this.instructor.hashCode();
        h *= 1000003;
        h ^= (this.address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= this.startTime.hashCode();
        h *= 1000003;
        h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
        h *= 1000003;
        h ^= this.scheduled ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.wristbandColor == null) ? 0 : this.wristbandColor.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.averageRating);
        h *= 1000003;
        h ^= this.ratingsCount;
        h *= 1000003;
        h ^= this.userRatingId;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.userRating);
        h *= 1000003;
        h ^= this.userRatingBody.hashCode();
        h *= 1000003;
        h ^= this.userNoteId;
        h *= 1000003;
        h ^= this.userNote.hashCode();
        h *= 1000003;
        h ^= (this.conferenceMapId == null) ? 0 : this.conferenceMapId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Lists every field under the label Event, with null fields printed as "null".
        return "Event{"
                + "id=" + id + ", "
                + "scheduledEventId=" + scheduledEventId + ", "
                + "location=" + location + ", "
                + "name=" + name + ", "
                + "shortName=" + shortName + ", "
                + "description=" + description + ", "
                + "instructor=" + instructor + ", "
                + "address=" + address + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "scheduled=" + scheduled + ", "
                + "wristbandColor=" + wristbandColor + ", "
                + "averageRating=" + averageRating + ", "
                + "ratingsCount=" + ratingsCount + ", "
                + "userRatingId=" + userRatingId + ", "
                + "userRating=" + userRating + ", "
                + "userRatingBody=" + userRatingBody + ", "
                + "userNoteId=" + userNoteId + ", "
                + "userNote=" + userNote + ", "
                + "conferenceMapId=" + conferenceMapId
                + "}";
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final int getScheduledEventId() {
        return scheduledEventId;
    }

    @Nullable
    @Override
    public final String getLocation() {
        return location;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Nullable
    @Override
    public final String getShortName() {
        return shortName;
    }

    @Nullable
    @Override
    public final String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public final String getInstructor() {
        return instructor;
    }

    @Nullable
    @Override
    public final String getAddress() {
        return address;
    }

    @Override
    public final LocalDateTime getStartTime() {
        return startTime;
    }

    @Override
    public final LocalDateTime getEndTime() {
        return endTime;
    }

    @Override
    public final boolean isScheduled() {
        return scheduled;
    }

    @Nullable
    @Override
    public final String getWristbandColor() {
        return wristbandColor;
    }

    @Override
    public final float getAverageRating() {
        return averageRating;
    }

    @Override
    public final int getRatingsCount() {
        return ratingsCount;
    }

    @Override
    public final int getUserRatingId() {
        return userRatingId;
    }

    @Override
    public final float getUserRating() {
        return userRating;
    }

    @Override
    public final String getUserRatingBody() {
        return userRatingBody;
    }

    @Override
    public final int getUserNoteId() {
        return userNoteId;
    }

    @Override
    public final String getUserNote() {
        return userNote;
    }

    @Nullable
    @Override
    public final Integer getConferenceMapId() {
        return conferenceMapId;
    }

    @Override
    public final Event2.Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends Event2.Builder {
        public Integer id;
        public Integer scheduledEventId;
        @Nullable
        public String location;
        public String name;
        @Nullable
        public String shortName;
        @Nullable
        public String description;
        @Nullable
        public String instructor;
        @Nullable
        public String address;
        public LocalDateTime startTime;
        public LocalDateTime endTime;
        public Boolean scheduled;
        @Nullable
        public String wristbandColor;
        public Float averageRating;
        public Integer ratingsCount;
        public Integer userRatingId;
        public Float userRating;
        public String userRatingBody;
        public Integer userNoteId;
        public String userNote;
        public Integer conferenceMapId;
        /**
         * Every property starts out null, so build fails unless all required properties are first
         * assigned through the public fields.
         */
        public Builder() {
        }
        /**
         * Reads every property through the source's getters, so any Event2 implementation can seed
         * it. Primitives are boxed on assignment and are therefore never null here.
         */
        public Builder(Event2 source) {
            this.id = source.getId();
            this.scheduledEventId = source.getScheduledEventId();
            this.location = source.getLocation();
            this.name = source.getName();
            this.shortName = source.getShortName();
            this.description = source.getDescription();
            this.instructor = source.getInstructor();
            this.address = source.getAddress();
            this.startTime = source.getStartTime();
            this.endTime = source.getEndTime();
            this.scheduled = source.isScheduled();
            this.wristbandColor = source.getWristbandColor();
            this.averageRating = source.getAverageRating();
            this.ratingsCount = source.getRatingsCount();
            this.userRatingId = source.getUserRatingId();
            this.userRating = source.getUserRating();
            this.userRatingBody = source.getUserRatingBody();
            this.userNoteId = source.getUserNoteId();
            this.userNote = source.getUserNote();
            this.conferenceMapId = source.getConferenceMapId();
        }
        /**
         * Not declared in Event2.Builder, so it can be called only through a reference of this
         * concrete Builder type.
         */
        public final Event2.Builder setAverageRating(float averageRating) {
            this.averageRating = averageRating;
            return this;
        }
        @Override
        public final Event2.Builder setScheduled(boolean scheduled) {
            this.scheduled = scheduled;
            return this;
        }
        @Override
        public final Event2.Builder setUserRating(float userRating) {
            this.userRating = userRating;
            return this;
        }
        @Override
        public final Event2 build() {
            // Collects the name of each unset required property, each with a leading space, so
            // every gap is reported at once. With id and name unset, the list is " id name".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.scheduledEventId == null) {
                missing += " scheduledEventId";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.startTime == null) {
                missing += " startTime";
            }
            if (this.scheduled == null) {
                missing += " scheduled";
            }
            if (this.averageRating == null) {
                missing += " averageRating";
            }
            if (this.ratingsCount == null) {
                missing += " ratingsCount";
            }
            if (this.userRatingId == null) {
                missing += " userRatingId";
            }
            if (this.userRating == null) {
                missing += " userRating";
            }
            if (this.userRatingBody == null) {
                missing += " userRatingBody";
            }
            if (this.userNoteId == null) {
                missing += " userNoteId";
            }
            if (this.userNote == null) {
                missing += " userNote";
            }
            // An empty list means every required property is set. Otherwise the text "Missing
            // required properties:" and the list go to EnumUtils.concatStrings to form the
            // IllegalStateException message.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:",missing));
            }
            // Passes the twenty properties in the same order as EventBase's constructor lists
            // them.
            return new ParcelableItem(
                    this.id,
                    this.scheduledEventId,
                    this.location,
                    this.name,
                    this.shortName,
                    this.description,
                    this.instructor,
                    this.address,
                    this.startTime,
                    this.endTime,
                    this.scheduled,
                    this.wristbandColor,
                    this.averageRating,
                    this.ratingsCount,
                    this.userRatingId,
                    this.userRating,
                    this.userRatingBody,
                    this.userNoteId,
                    this.userNote,
                    this.conferenceMapId);
        }
    }
}

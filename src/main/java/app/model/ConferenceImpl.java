/*
 * Holds one immutable conference record of twenty-five values and exposes them through Event
 * accessors whose names differ from the fields. Only name is required to be non-null, and
 * appEventState must be nonzero. equals and hashCode compare and hash nullable fields in a
 * null-safe way, and they route appEventState through StateUtils helpers instead of treating it as
 * a plain int. toBuilder or getVenue returns a mutable ConferenceImplBuilder copied from the
 * instance; its build() checks the required properties and creates a UserParcel.
 */
package app.model;

import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;
import app.util.StateUtils;

import java.util.Objects;

public abstract class ConferenceImpl extends Event {
    public final int id;
    public final String name;
    public final String description;
    public final LocalDateTime startAt;
    public final LocalDateTime endAt;
    public final String city;
    public final String state;
    public final String zipCode;
    public final String countryCode;
    public final String phone;
    public final String website;
    public final String imageUrl;
    public final boolean newsFeedLocked;
    public final boolean admin;
    public final int textColor;
    public final int primaryColor;
    public final int secondaryColor;
    public final boolean chatEnabled;
    /**
     * Boxed, so it has three states: true, false or null.
     */
    public final Boolean appOpen;
    public final Event.Response interest;
    public final Integer interestId;
    public final String splashLogo;
    /**
     * This is nonzero after construction, and it is compared, hashed and printed only through
     * helper methods.
     */
    public final int appEventState;
    public final String timeZone;
    public final boolean globalNewsfeed;

    /**
     * The constructor checks only name and appEventState. Every other reference argument,
     * including the Boolean appOpen, interest and interestId, may be null and is stored as given.
     */
    public ConferenceImpl(int id, String name, String description, LocalDateTime startAt, LocalDateTime endAt, String city, String state, String zipCode, String countryCode, String phone, String website, String imageUrl, boolean newsFeedLocked, boolean admin, int textColor, int primaryColor, int secondaryColor, boolean chatEnabled, Boolean appOpen, Event.Response interest, Integer interestId, String splashLogo, int appEventState, String timeZone, boolean globalNewsfeed) {
        this.id = id;
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        this.description = description;
        this.startAt = startAt;
        this.endAt = endAt;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.countryCode = countryCode;
        this.phone = phone;
        this.website = website;
        this.imageUrl = imageUrl;
        this.newsFeedLocked = newsFeedLocked;
        this.admin = admin;
        this.textColor = textColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.chatEnabled = chatEnabled;
        this.appOpen = appOpen;
        this.interest = interest;
        this.interestId = interestId;
        this.splashLogo = splashLogo;
        // the state is an int-backed enum where 0 stands for "not set"
        if (appEventState == 0) {
            // A zero state is rejected with the same exception type as the null checks, so to
            // callers an unset state looks like a missing value.
            throw new NullPointerException("Null appEventState");
        }
        this.appEventState = appEventState;
        this.timeZone = timeZone;
        this.globalNewsfeed = globalNewsfeed;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event venue = (Event) obj;
            // Any Event can match through its accessors. Each nullable field compares equal when
            // both sides are null, and appEventState is compared with StateUtils.equalsState
            // instead of ==. The accessor names differ from the fields: for example, name is read
            // through getAddress, city through getTitle, textColor through getSortOrder and
            // appOpen through getWaitlisted.
            return this.id == venue.getMaxAttendees() && this.name.equals(venue.getAddress()) && (this.description != null ? this.description.equals(venue.getUrl()) : venue.getUrl() == null) && (this.startAt != null ? this.startAt.equals(venue.getEndTime()) : venue.getEndTime() == null) && (this.endAt != null ? this.endAt.equals(venue.getStartTime()) : venue.getStartTime() == null) && (this.city != null ? this.city.equals(venue.getTitle()) : venue.getTitle() == null) && (this.state != null ? this.state.equals(venue.getVenueName()) : venue.getVenueName() == null) && (this.zipCode != null ? this.zipCode.equals(venue.getSlug()) : venue.getSlug() == null) && (this.countryCode != null ? this.countryCode.equals(venue.getDescription()) : venue.getDescription() == null) && (this.phone != null ? this.phone.equals(venue.getCity()) : venue.getCity() == null) && (this.website != null ? this.website.equals(venue.getTimezone()) : venue.getTimezone() == null) && (this.imageUrl != null ? this.imageUrl.equals(venue.getHostName()) : venue.getHostName() == null) && this.newsFeedLocked == venue.isCancelled() && this.admin == venue.isOnline() && this.textColor == venue.getSortOrder() && this.primaryColor == venue.getReplyCount() && this.secondaryColor == venue.getLikeCount() && this.chatEnabled == venue.isPrivate() && (this.appOpen != null ? this.appOpen.equals(venue.getWaitlisted()) : venue.getWaitlisted() == null) && (this.interest != null ? this.interest.equals(venue.getResponse()) : venue.getResponse() == null) && (this.interestId != null ? this.interestId.equals(venue.getGroupId()) : venue.getGroupId() == null) && (this.splashLogo != null ? this.splashLogo.equals(venue.getCategory()) : venue.getCategory() == null) && StateUtils.equalsState(this.appEventState, venue.getAttendeeCount()) && (this.timeZone != null ? this.timeZone.equals(venue.getImageUrl()) : venue.getImageUrl() == null) && this.globalNewsfeed == venue.isFree();
        }
        return false;
    }

    public final int hashCode() {
        // This is the same 1000003 chain as elsewhere, taken in equals order. Each null field adds
        // 0, each boolean adds 1231 or 1237, and appEventState goes through StateUtils.hashState,
        // which matches the helper used in equals.
        return ((((((((((((((((((((((((((((((((((((((((((((((((this.id ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ (this.description == null ? 0 : this.description.hashCode())) * 1000003) ^ (this.startAt == null ? 0 : this.startAt.hashCode())) * 1000003) ^ (this.endAt == null ? 0 : this.endAt.hashCode())) * 1000003) ^ (this.city == null ? 0 : this.city.hashCode())) * 1000003) ^ (this.state == null ? 0 : this.state.hashCode())) * 1000003) ^ (this.zipCode == null ? 0 : this.zipCode.hashCode())) * 1000003) ^ (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 1000003) ^ (this.phone == null ? 0 : this.phone.hashCode())) * 1000003) ^ (this.website == null ? 0 : this.website.hashCode())) * 1000003) ^ (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 1000003) ^ (this.newsFeedLocked ? 1231 : 1237)) * 1000003) ^ (this.admin ? 1231 : 1237)) * 1000003) ^ this.textColor) * 1000003) ^ this.primaryColor) * 1000003) ^ this.secondaryColor) * 1000003) ^ (this.chatEnabled ? 1231 : 1237)) * 1000003) ^ (this.appOpen == null ? 0 : this.appOpen.hashCode())) * 1000003) ^ (this.interest == null ? 0 : this.interest.hashCode())) * 1000003) ^ (this.interestId == null ? 0 : this.interestId.hashCode())) * 1000003) ^ (this.splashLogo == null ? 0 : this.splashLogo.hashCode())) * 1000003) ^ StateUtils.hashState(this.appEventState)) * 1000003) ^ (this.timeZone != null ? this.timeZone.hashCode() : 0)) * 1000003) ^ (this.globalNewsfeed ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Conference{id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", startAt=");
        sb.append(this.startAt);
        sb.append(", endAt=");
        sb.append(this.endAt);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", zipCode=");
        sb.append(this.zipCode);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", website=");
        sb.append(this.website);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", newsFeedLocked=");
        sb.append(this.newsFeedLocked);
        sb.append(", admin=");
        sb.append(this.admin);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", primaryColor=");
        sb.append(this.primaryColor);
        sb.append(", secondaryColor=");
        sb.append(this.secondaryColor);
        sb.append(", chatEnabled=");
        sb.append(this.chatEnabled);
        sb.append(", appOpen=");
        sb.append(this.appOpen);
        sb.append(", interest=");
        sb.append(this.interest);
        sb.append(", interestId=");
        sb.append(this.interestId);
        sb.append(", splashLogo=");
        sb.append(this.splashLogo);
        sb.append(", appEventState=");
        // The state is printed through EnumUtils.stateToNameOrNull, not as the raw int.
        sb.append(EnumUtils.stateToNameOrNull(this.appEventState));
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", globalNewsfeed=");
        sb.append(this.globalNewsfeed);
        sb.append("}");
        return sb.toString();
    }

    public final Event.Venue toBuilder() {
        return new ConferenceImplBuilder(this);
    }

    /**
     * Event's name for toBuilder: a builder holding this conference's values.
     */
    @Override
    public final Event.Venue getVenue() {
        // Each call creates a new builder, so edits made on one returned builder never reach
        // another builder or this conference.
        return toBuilder();
    }

    /**
     * The accessors below are the only way equals and the builder copy read this record, so
     * renaming or repairing one pairing means changing all three places together.
     */
    public final int getAttendeeCount() {
        return this.appEventState;
    }

    public final Boolean getWaitlisted() {
        return this.appOpen;
    }

    public final String getTitle() {
        return this.city;
    }

    public final String getDescription() {
        return this.countryCode;
    }

    public final String getUrl() {
        return this.description;
    }

    /**
     * getStartTime returns endAt, and getEndTime returns startAt. The builder copy reads them back
     * in the same crossed way, so toBuilder().build() keeps startAt and endAt in their own fields.
     */
    public final LocalDateTime getStartTime() {
        return this.endAt;
    }

    public final int getMaxAttendees() {
        return this.id;
    }

    public final String getHostName() {
        return this.imageUrl;
    }

    public final Event.Response getResponse() {
        return this.interest;
    }

    public final Integer getGroupId() {
        return this.interestId;
    }

    public final String getAddress() {
        return this.name;
    }

    public final String getCity() {
        return this.phone;
    }

    public final int getReplyCount() {
        return this.primaryColor;
    }

    public final int getLikeCount() {
        return this.secondaryColor;
    }

    public final String getCategory() {
        return this.splashLogo;
    }

    public final LocalDateTime getEndTime() {
        return this.startAt;
    }

    public final String getVenueName() {
        return this.state;
    }

    public final int getSortOrder() {
        return this.textColor;
    }

    public final String getImageUrl() {
        return this.timeZone;
    }

    public final String getTimezone() {
        return this.website;
    }

    public final String getSlug() {
        return this.zipCode;
    }

    public final boolean isOnline() {
        return this.admin;
    }

    public final boolean isPrivate() {
        return this.chatEnabled;
    }

    public final boolean isFree() {
        return this.globalNewsfeed;
    }

    public final boolean isCancelled() {
        return this.newsFeedLocked;
    }

    public static final class ConferenceImplBuilder extends Event.Venue {
        /**
         * This is a primitive, so 0 stands for unset where the other fields use null.
         */
        public int appEventState;
        public Boolean appOpen;
        public Boolean chatEnabled;
        public String city;
        public String countryCode;
        public String description;
        public LocalDateTime endAt;
        public Boolean globalNewsfeed;
        public Boolean admin;
        public Integer id;
        public String imageUrl;
        public String name;
        public Boolean newsFeedLocked;
        public Response interest;
        public Integer interestId;
        public String phone;
        public Integer primaryColor;
        public Integer secondaryColor;
        public String splashLogo;
        public LocalDateTime startAt;
        public String state;
        public Integer textColor;
        public String timeZone;
        public String website;
        public String zipCode;

        public ConferenceImplBuilder() {
        }

        /**
         * Every primitive accessor is boxed, so a copy starts with all the required properties
         * set.
         */
        public ConferenceImplBuilder(Event venue) {
            this.id = Integer.valueOf(venue.getMaxAttendees());
            this.name = venue.getAddress();
            this.description = venue.getUrl();
            this.startAt = venue.getEndTime();
            this.endAt = venue.getStartTime();
            this.city = venue.getTitle();
            this.state = venue.getVenueName();
            this.zipCode = venue.getSlug();
            this.countryCode = venue.getDescription();
            this.phone = venue.getCity();
            this.website = venue.getTimezone();
            this.imageUrl = venue.getHostName();
            this.newsFeedLocked = Boolean.valueOf(venue.isCancelled());
            this.admin = Boolean.valueOf(venue.isOnline());
            this.textColor = Integer.valueOf(venue.getSortOrder());
            this.primaryColor = Integer.valueOf(venue.getReplyCount());
            this.secondaryColor = Integer.valueOf(venue.getLikeCount());
            this.chatEnabled = Boolean.valueOf(venue.isPrivate());
            this.appOpen = venue.getWaitlisted();
            this.interest = venue.getResponse();
            this.interestId = venue.getGroupId();
            this.splashLogo = venue.getCategory();
            this.appEventState = venue.getAttendeeCount();
            this.timeZone = venue.getImageUrl();
            this.globalNewsfeed = Boolean.valueOf(venue.isFree());
        }

        /**
         * Only the nine required properties are checked here. Fields that may be null, such as
         * description, the dates or interest, pass even when unset, and every missing name is
         * gathered before a single exception is thrown.
         */
        public final Event build() {
            String concatStrings = this.id == null ? " id" : "";
            if (this.name == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " name");
            }
            if (this.newsFeedLocked == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " newsFeedLocked");
            }
            if (this.admin == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " admin");
            }
            if (this.textColor == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " textColor");
            }
            if (this.primaryColor == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " primaryColor");
            }
            if (this.secondaryColor == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " secondaryColor");
            }
            if (this.chatEnabled == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " chatEnabled");
            }
            // This uses the same zero rule as the constructor, so an unset state is reported here
            // instead of failing later inside the constructor.
            if (this.appEventState == 0) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " appEventState");
            }
            if (this.globalNewsfeed == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " globalNewsfeed");
            }
            if (concatStrings.isEmpty()) {
                // Unboxing is possible here because each boxed required property was confirmed
                // non-null above.
                return new UserParcel(this.id.intValue(), this.name, this.description, this.startAt, this.endAt, this.city, this.state, this.zipCode, this.countryCode, this.phone, this.website, this.imageUrl, this.newsFeedLocked.booleanValue(), this.admin.booleanValue(), this.textColor.intValue(), this.primaryColor.intValue(), this.secondaryColor.intValue(), this.chatEnabled.booleanValue(), this.appOpen, this.interest, this.interestId, this.splashLogo, this.appEventState, this.timeZone, this.globalNewsfeed.booleanValue());
            }
            throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", concatStrings));
        }
    }
}

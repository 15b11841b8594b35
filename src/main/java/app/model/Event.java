package app.model;

import android.os.Parcelable;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;

/**
 * Event base type; joinTitleAndVenue is the only logic here, the rest is supplied by subclasses.
 */
public abstract class Event implements Parcelable {

  public abstract String getTitle();

  public abstract String getDescription();

  public abstract String getCity();

  public abstract String getAddress();

  public abstract org.threeten.bp.LocalDateTime getStartTime();

  public abstract org.threeten.bp.LocalDateTime getEndTime();

  public abstract String getTimezone();

  public abstract int getAttendeeCount();

  /**
   * Title and venue are normalized before joining with ", "; the same joiner serves both places in
   * the chain.
   */
  public final String joinTitleAndVenue() {
    Joiner joiner = Joiner.on(", ");
    return joiner.skipNulls().join(
        Strings.emptyToNull(this.getTitle()),
        Strings.emptyToNull(this.getVenueName()));
  }

  public abstract String getCategory();

  public abstract boolean isCancelled();

  public abstract String getHostName();

  public abstract String getUrl();

  public abstract Integer getGroupId();

  public abstract String getSlug();

  public abstract String getImageUrl();

  public abstract String getVenueName();

  public abstract Venue getVenue();

  public abstract Response getResponse();

  public abstract boolean isFree();

  public abstract boolean isOnline();

  public abstract int getReplyCount();

  public abstract int getLikeCount();

  public abstract boolean isPrivate();

  public abstract Boolean getWaitlisted();

  public abstract int getSortOrder();

  public abstract int getMaxAttendees();

  /**
   * The conference's id (getMaxAttendees holds it).
   */
  public final int getId() {
    return getMaxAttendees();
  }

  /**
   * The private flag (isPrivate), boxed, under the name the search row's click listener reads.
   */
  public final Boolean getIsPrivate() {
    return isPrivate();
  }

  /**
   * A private conference is entered with an access code (ErrorHandler kind 17 asks for one).
   */
  public final boolean requiresAccessCode() {
    return isPrivate();
  }

  /**
   * Whether joining needs an invitation: the waitlisted flag, where null counts as false (the
   * search row's click listener reads it under this name).
   */
  public final boolean isInviteOnly() {
    return Boolean.TRUE.equals(getWaitlisted());
  }

  public static abstract class Venue {}

  /**
   * The label differs from the enum name; parcels store name(), not label.
   */
  public enum Response {
    INTERESTED("interested"),
    ATTENDING("attending");

    public String label;

    Response(String label) {
      this.label = label;
    }
  }

  public enum ContestState {
    INACTIVE,
    LIVE,
    ENDED
  }

  /**
   * A conference's newsfeed lock (isCancelled holds the newsfeed_locked flag; see
   * ConferenceSettings.saveConference).
   */
  public final boolean isLocked() {
    return isCancelled();
  }

  /**
   * The conference's id under the short name the conference picker uses.
   */
  public final int id() {
    return getId();
  }

}

/*
 * Moves the ConferenceImpl values through an Android Parcel, with writeToParcel and CREATOR
 * sharing one fixed order. Each nullable value is preceded by a marker int: 0 when a value
 * follows, 1 when it is null. Primitive booleans travel as 1 or 0. The event state travels as a
 * name, written by EnumUtils.stateToName and read back by parseEventState, and the interest
 * travels as its enum constant name.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserParcel extends ConferenceImpl {

  public static final Parcelable.Creator<UserParcel> CREATOR = new Parcelable.Creator<UserParcel>() {
    @Override
    public UserParcel createFromParcel(Parcel source) {
      // id and name carry no marker; every later nullable field reads its marker first.
      int id_1 = source.readInt();
      java.lang.String name_1 = source.readString();
      // For a null description the writer emits only 1. The reader sees a non-zero marker and
      // returns null without consuming a string, which keeps every later field aligned.
      java.lang.String description = source.readInt() == 0 ? source.readString() : null;
      org.threeten.bp.LocalDateTime startAt = source.readInt() == 0 ? (org.threeten.bp.LocalDateTime) source.readSerializable() : null;
      org.threeten.bp.LocalDateTime endAt = source.readInt() == 0 ? (org.threeten.bp.LocalDateTime) source.readSerializable() : null;
      java.lang.String city_1 = source.readInt() == 0 ? source.readString() : null;
      java.lang.String state = source.readInt() == 0 ? source.readString() : null;
      java.lang.String zipCode = source.readInt() == 0 ? source.readString() : null;
      java.lang.String countryCode = source.readInt() == 0 ? source.readString() : null;
      java.lang.String phone_1 = source.readInt() == 0 ? source.readString() : null;
      java.lang.String website = source.readInt() == 0 ? source.readString() : null;
      java.lang.String imageUrl_1 = source.readInt() == 0 ? source.readString() : null;
      // Only an int of 1 reads as true, matching the writer's 1 or 0.
      boolean newsFeedLocked = source.readInt() == 1;
      boolean admin_1 = source.readInt() == 1;
      int textColor_1 = source.readInt();
      int primaryColor_1 = source.readInt();
      int secondaryColor_1 = source.readInt();
      boolean chatEnabled_1 = source.readInt() == 1;
      // Reads two ints, the marker and then 1 or 0, so null, false and true all survive the round
      // trip.
      java.lang.Boolean appOpen = source.readInt() == 0 ? source.readInt() == 1 : null;
      // valueOf needs the exact constant name that name() wrote; an unknown name throws
      // IllegalArgumentException.
      app.model.Event.Response interest_1 = source.readInt() == 0 ? app.model.Event.Response.valueOf(source.readString()) : null;
      java.lang.Integer interestId_1 = source.readInt() == 0 ? source.readInt() : null;
      java.lang.String splashLogo = source.readInt() == 0 ? source.readString() : null;
      // This value has no marker because the writer always emits a name string for it.
      int appEventState = app.support.EnumUtils.parseEventState(source.readString());
      java.lang.String timeZone = source.readInt() == 0 ? source.readString() : null;
      // The last int, written from globalNewsfeed, is read back into the useGlobalNewsFeed
      // parameter.
      boolean useGlobalNewsFeed = source.readInt() == 1;
      return new UserParcel(id_1, name_1, description, startAt, endAt, city_1, state, zipCode, countryCode, phone_1, website, imageUrl_1, newsFeedLocked, admin_1, textColor_1, primaryColor_1, secondaryColor_1, chatEnabled_1, appOpen, interest_1, interestId_1, splashLogo, appEventState, timeZone, useGlobalNewsFeed);
    }

    @Override public UserParcel[] newArray(int size) {
      return new UserParcel[size];
    }
  };

  public UserParcel(
      int id,
      java.lang.String name,
      java.lang.String description,
      org.threeten.bp.LocalDateTime startAt,
      org.threeten.bp.LocalDateTime endAt,
      java.lang.String city,
      java.lang.String state,
      java.lang.String zipCode,
      java.lang.String countryCode,
      java.lang.String phone,
      java.lang.String website,
      java.lang.String imageUrl,
      boolean newsFeedLocked,
      boolean admin,
      int textColor,
      int primaryColor,
      int secondaryColor,
      boolean chatEnabled,
      java.lang.Boolean appOpen,
      app.model.Event.Response interest,
      java.lang.Integer interestId,
      java.lang.String splashLogo,
      int appEventState,
      java.lang.String timeZone,
      boolean useGlobalNewsFeed) {
    super(id, name, description, startAt, endAt, city, state, zipCode, countryCode, phone, website, imageUrl, newsFeedLocked, admin, textColor, primaryColor, secondaryColor, chatEnabled, appOpen, interest, interestId, splashLogo, appEventState, timeZone, useGlobalNewsFeed);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must follow createFromParcel's order field for field. Adding a field means inserting it at
    // the same position on both sides.
    dest.writeInt(this.id);
    dest.writeString(this.name);
    if (description == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(description);
    }
    if (startAt == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeSerializable(startAt);
    }
    if (endAt == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeSerializable(endAt);
    }
    if (city == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(city);
    }
    if (state == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(state);
    }
    if (zipCode == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(zipCode);
    }
    if (countryCode == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(countryCode);
    }
    if (phone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(phone);
    }
    if (website == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(website);
    }
    if (imageUrl == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(imageUrl);
    }
    dest.writeInt(newsFeedLocked ? 1 : 0);
    dest.writeInt(admin ? 1 : 0);
    dest.writeInt(textColor);
    dest.writeInt(primaryColor);
    dest.writeInt(secondaryColor);
    dest.writeInt(chatEnabled ? 1 : 0);
    if (appOpen == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(appOpen ? 1 : 0);
    }
    if (interest == null) {
      dest.writeInt(1);
    } else {
      // Writes name() rather than the label, so that valueOf on the reading side finds the
      // constant.
      dest.writeInt(0); dest.writeString(interest.name());
    }
    if (interestId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(interestId);
    }
    if (splashLogo == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(splashLogo);
    }
    // Written without a marker, to match the unmarked read in createFromParcel.
    dest.writeString(app.support.EnumUtils.stateToName(appEventState));
    if (timeZone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(timeZone);
    }
    dest.writeInt(globalNewsfeed ? 1 : 0);
  }
}

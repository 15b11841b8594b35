package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a user. It also keeps the values that the AutoValueUser builder collects
 * through User.UserBuilder, which equals and hashCode in AutoValueUser leave out. The read order in
 * CREATOR must match the write order in writeToParcel field for field.
 */
public final class AutoValueUserImpl extends AutoValueUser {

  public static final Parcelable.Creator<AutoValueUserImpl> CREATOR = new Parcelable.Creator<AutoValueUserImpl>() {
    @Override
    public AutoValueUserImpl createFromParcel(Parcel source) {
      // A nullable field is a flag int then the value: 0 means a value follows, 1 means null.
      // Email is never null and goes without a flag; the avatar and meta carry their own.
      int id_1 = source.readInt();
      String name_1 = source.readInt() == 0 ? source.readString() : null;
      String photoUrl_1 = source.readInt() == 0 ? source.readString() : null;
      String bannerUrl_1 = source.readInt() == 0 ? source.readString() : null;
      String slug_1 = source.readInt() == 0 ? source.readString() : null;
      String locale_1 = source.readInt() == 0 ? source.readString() : null;
      String phone_1 = source.readInt() == 0 ? source.readString() : null;
      UserNames role_1 = (UserNames) source.readParcelable(UserNames.class.getClassLoader());
      String email_1 = source.readString();
      String nickname_1 = source.readInt() == 0 ? source.readString() : null;
      String tagline_1 = source.readInt() == 0 ? source.readString() : null;
      Dimensions meta_1 = (Dimensions) source.readParcelable(Dimensions.class.getClassLoader());
      Integer age_1 = source.readInt() == 0 ? source.readInt() : null;
      Integer level_1 = source.readInt() == 0 ? source.readInt() : null;
      Integer score_1 = source.readInt() == 0 ? source.readInt() : null;
      boolean postLikedNotify_1 = source.readInt() == 1;
      boolean postCommentNotify_1 = source.readInt() == 1;
      boolean commentLikedNotify_1 = source.readInt() == 1;
      boolean konnectionRequestNotify_1 = source.readInt() == 1;
      boolean konnectionAcceptedNotify_1 = source.readInt() == 1;
      Integer rank_1 = source.readInt() == 0 ? source.readInt() : null;
      String city_1 = source.readInt() == 0 ? source.readString() : null;
      String country_1 = source.readInt() == 0 ? source.readString() : null;
      String region_1 = source.readInt() == 0 ? source.readString() : null;
      String timezone_1 = source.readInt() == 0 ? source.readString() : null;
      String firstName_1 = source.readInt() == 0 ? source.readString() : null;
      String lastName_1 = source.readInt() == 0 ? source.readString() : null;
      String organization_1 = source.readInt() == 0 ? source.readString() : null;
      String state_1 = source.readInt() == 0 ? source.readString() : null;
      String zipCode_1 = source.readInt() == 0 ? source.readString() : null;
      String authToken_1 = source.readInt() == 0 ? source.readString() : null;
      String firebaseRegistrationToken_1 = source.readInt() == 0 ? source.readString() : null;
      Integer unreadNotificationCount_1 = source.readInt() == 0 ? source.readInt() : null;
      Integer unreadMessagesCount_1 = source.readInt() == 0 ? source.readInt() : null;
      Integer dorlalinCount_1 = source.readInt() == 0 ? source.readInt() : null;
      Integer schoolYear_1 = source.readInt() == 0 ? source.readInt() : null;
      String schoolName_1 = source.readInt() == 0 ? source.readString() : null;
      String website_1 = source.readInt() == 0 ? source.readString() : null;
      String firebaseInstallId_1 = source.readInt() == 0 ? source.readString() : null;
      return new AutoValueUserImpl(id_1, name_1, photoUrl_1, bannerUrl_1, slug_1, locale_1, phone_1, role_1, email_1, nickname_1, tagline_1, meta_1, age_1, level_1, score_1, postLikedNotify_1, postCommentNotify_1, commentLikedNotify_1, konnectionRequestNotify_1, konnectionAcceptedNotify_1, rank_1, city_1, country_1, region_1, timezone_1, firstName_1, lastName_1, organization_1, state_1, zipCode_1, authToken_1, firebaseRegistrationToken_1, unreadNotificationCount_1, unreadMessagesCount_1, dorlalinCount_1, schoolYear_1, schoolName_1, website_1, firebaseInstallId_1);
    }

    @Override public AutoValueUserImpl[] newArray(int size) {
      return new AutoValueUserImpl[size];
    }
  };

  public final String firstName;
  public final String lastName;
  public final String organization;
  public final String state;
  public final String zipCode;
  public final String authToken;
  public final String firebaseRegistrationToken;
  public final Integer unreadNotificationCount;
  public final Integer unreadMessagesCount;
  public final Integer dorlalinCount;
  public final Integer schoolYear;
  public final String schoolName;
  public final String website;
  public final String firebaseInstallId;

  /**
   * Called by AutoValueUser.UserBuilder.build, which passes itself for the values it does not
   * hold.
   */
  AutoValueUserImpl(User.UserBuilder builder, int id, String name, String photoUrl, String bannerUrl, String slug, String locale, String phone, UserNames avatar, String email, String nickname, String tagline, Dimensions meta, Integer age, Integer level, Integer score, boolean postLikedNotify, boolean postCommentNotify, boolean commentLikedNotify, boolean konnectionRequestNotify, boolean konnectionAcceptedNotify, Integer rank, String city, String country, String region, String timezone) {
    this(id, name, photoUrl, bannerUrl, slug, locale, phone, avatar, email, nickname, tagline, meta, age, level, score, postLikedNotify, postCommentNotify, commentLikedNotify, konnectionRequestNotify, konnectionAcceptedNotify, rank, city, country, region, timezone, builder.firstName, builder.lastName, builder.organization, builder.state, builder.zipCode, builder.authToken, builder.firebaseRegistrationToken, builder.unreadNotificationCount, builder.unreadMessagesCount, builder.dorlalinCount, builder.schoolYear, builder.schoolName, builder.website, builder.firebaseInstallId);
  }

  public AutoValueUserImpl(int id, String name, String photoUrl, String bannerUrl, String slug, String locale, String phone, UserNames avatar, String email, String nickname, String tagline, Dimensions meta, Integer age, Integer level, Integer score, boolean postLikedNotify, boolean postCommentNotify, boolean commentLikedNotify, boolean konnectionRequestNotify, boolean konnectionAcceptedNotify, Integer rank, String city, String country, String region, String timezone, String firstName, String lastName, String organization, String state, String zipCode, String authToken, String firebaseRegistrationToken, Integer unreadNotificationCount, Integer unreadMessagesCount, Integer dorlalinCount, Integer schoolYear, String schoolName, String website, String firebaseInstallId) {
    super(id, name, photoUrl, bannerUrl, slug, locale, phone, avatar, email, nickname, tagline, meta, age, level, score, postLikedNotify, postCommentNotify, commentLikedNotify, konnectionRequestNotify, konnectionAcceptedNotify, rank, city, country, region, timezone);
    this.firstName = firstName;
    this.lastName = lastName;
    this.organization = organization;
    this.state = state;
    this.zipCode = zipCode;
    this.authToken = authToken;
    this.firebaseRegistrationToken = firebaseRegistrationToken;
    this.unreadNotificationCount = unreadNotificationCount;
    this.unreadMessagesCount = unreadMessagesCount;
    this.dorlalinCount = dorlalinCount;
    this.schoolYear = schoolYear;
    this.schoolName = schoolName;
    this.website = website;
    this.firebaseInstallId = firebaseInstallId;
  }

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String getOrganization() {
    return organization;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getZipCode() {
    return zipCode;
  }

  @Override
  public String getAuthToken() {
    return authToken;
  }

  @Override
  public Integer getNotificationCount() {
    return unreadNotificationCount;
  }

  @Override
  public Integer getKonnectionCount() {
    return dorlalinCount;
  }

  @Override
  public Integer getClassYear() {
    return schoolYear;
  }

  @Override
  public String getWebsite() {
    return website;
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    if (name == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(name);
    }
    if (photoUrl == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(photoUrl);
    }
    if (bannerUrl == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(bannerUrl);
    }
    if (slug == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(slug);
    }
    if (locale == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(locale);
    }
    if (phone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(phone);
    }
    dest.writeParcelable(avatar, flags);
    dest.writeString(email);
    if (nickname == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(nickname);
    }
    if (tagline == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(tagline);
    }
    dest.writeParcelable(meta, flags);
    if (age == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(age);
    }
    if (level == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(level);
    }
    if (score == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(score);
    }
    dest.writeInt(postLikedNotify ? 1 : 0);
    dest.writeInt(postCommentNotify ? 1 : 0);
    dest.writeInt(commentLikedNotify ? 1 : 0);
    dest.writeInt(konnectionRequestNotify ? 1 : 0);
    dest.writeInt(konnectionAcceptedNotify ? 1 : 0);
    if (rank == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(rank);
    }
    if (city == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(city);
    }
    if (country == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(country);
    }
    if (region == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(region);
    }
    if (timezone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(timezone);
    }
    if (firstName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(firstName);
    }
    if (lastName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(lastName);
    }
    if (organization == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(organization);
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
    if (authToken == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(authToken);
    }
    if (firebaseRegistrationToken == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(firebaseRegistrationToken);
    }
    if (unreadNotificationCount == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(unreadNotificationCount);
    }
    if (unreadMessagesCount == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(unreadMessagesCount);
    }
    if (dorlalinCount == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(dorlalinCount);
    }
    if (schoolYear == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeInt(schoolYear);
    }
    if (schoolName == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(schoolName);
    }
    if (website == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(website);
    }
    if (firebaseInstallId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0); dest.writeString(firebaseInstallId);
    }
  }
}

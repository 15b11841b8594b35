/*
 * Holds an immutable user record of 25 values exposed through the User getters, with equals and
 * hashCode built from the same values in the same order. The constructor requires only email and
 * meta to be non-null; the other reference fields may be null, and the five notification flags are
 * primitives. UserBuilder collects values in nullable fields and reports every unset required
 * value in a single exception. When nothing is missing, it passes itself and all the values to
 * AutoValueUserImpl.
 */
package app.model;

import java.util.Objects;

public abstract class AutoValueUser extends User {

  /**
   * id is a primitive, so a User always has one; the builder's boxed id must be set before it can
   * reach here.
   */
  public final int id;
  public final String name;
  public final String photoUrl;
  public final String bannerUrl;
  public final String slug;
  public final String locale;
  public final String phone;
  public final UserNames avatar;
  /**
   * email and meta are the only reference fields checked for null, so equals and hashCode use them
   * directly while guarding every other reference field.
   */
  public final String email;
  public final String nickname;
  public final String tagline;
  public final Dimensions meta;
  /**
   * age, level, score and rank are boxed, so null is a valid value here and is compared and hashed
   * as such.
   */
  public final Integer age;
  public final Integer level;
  public final Integer score;
  /**
   * The five notification flags are primitives and can't be null, which is why the builder refuses
   * to build while any of them is unset.
   */
  public final boolean postLikedNotify;
  public final boolean postCommentNotify;
  public final boolean commentLikedNotify;
  public final boolean konnectionRequestNotify;
  public final boolean konnectionAcceptedNotify;
  public final Integer rank;
  public final String city;
  public final String country;
  public final String region;
  public final String timezone;

  /**
   * A null email or meta throws NullPointerException with the given message. When the object comes
   * from UserBuilder, build reports those two as missing before this point is reached.
   */
  public AutoValueUser(int id, String name, String photoUrl, String bannerUrl, String slug, String locale, String phone, UserNames avatar, String email, String nickname, String tagline, Dimensions meta, Integer age, Integer level, Integer score, boolean postLikedNotify, boolean postCommentNotify, boolean commentLikedNotify, boolean konnectionRequestNotify, boolean konnectionAcceptedNotify, Integer rank, String city, String country, String region, String timezone) {
    this.id = id;
    this.name = name;
    this.photoUrl = photoUrl;
    this.bannerUrl = bannerUrl;
    this.slug = slug;
    this.locale = locale;
    this.phone = phone;
    this.avatar = avatar;
    Objects.requireNonNull(email, "Null email");
    this.email = email;
    this.nickname = nickname;
    this.tagline = tagline;
    Objects.requireNonNull(meta, "Null meta");
    this.meta = meta;
    this.age = age;
    this.level = level;
    this.score = score;
    this.postLikedNotify = postLikedNotify;
    this.postCommentNotify = postCommentNotify;
    this.commentLikedNotify = commentLikedNotify;
    this.konnectionRequestNotify = konnectionRequestNotify;
    this.konnectionAcceptedNotify = konnectionAcceptedNotify;
    this.rank = rank;
    this.city = city;
    this.country = country;
    this.region = region;
    this.timezone = timezone;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read only through User getters, so any User subclass holding the same 25
    // values counts as equal.
    if (o instanceof User) {
      User that = (User) o;
      // Nullable fields follow the "both null, or equals" pattern. email and meta are compared
      // directly because the constructor keeps them non-null, and the primitive id and flags are
      // compared with ==.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.photoUrl == null ? that.getPhotoUrl() == null : this.photoUrl.equals(that.getPhotoUrl()))
          && (this.bannerUrl == null ? that.getBannerUrl() == null : this.bannerUrl.equals(that.getBannerUrl()))
          && (this.slug == null ? that.getSlug() == null : this.slug.equals(that.getSlug()))
          && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
          && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
          && (this.avatar == null ? that.getAvatar() == null : this.avatar.equals(that.getAvatar()))
          && this.email.equals(that.getEmail())
          && (this.nickname == null ? that.getNickname() == null : this.nickname.equals(that.getNickname()))
          && (this.tagline == null ? that.getTagline() == null : this.tagline.equals(that.getTagline()))
          && this.meta.equals(that.getMeta())
          && (this.age == null ? that.getAge() == null : this.age.equals(that.getAge()))
          && (this.level == null ? that.getLevel() == null : this.level.equals(that.getLevel()))
          && (this.score == null ? that.getScore() == null : this.score.equals(that.getScore()))
          && (this.postLikedNotify == that.getPostLikedNotify())
          && (this.postCommentNotify == that.getPostCommentNotify())
          && (this.commentLikedNotify == that.getCommentLikedNotify())
          && (this.konnectionRequestNotify == that.getKonnectionRequestNotify())
          && (this.konnectionAcceptedNotify == that.getKonnectionAcceptedNotify())
          && (this.rank == null ? that.getRank() == null : this.rank.equals(that.getRank()))
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
          && (this.region == null ? that.getRegion() == null : this.region.equals(that.getRegion()))
          && (this.timezone == null ? that.getTimezone() == null : this.timezone.equals(that.getTimezone()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same multiply-then-XOR scheme as equals' field order, so equal users hash alike. A null
    // field contributes 0, and overflow wraps. With id 7 the first steps give 1000003, then
    // 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (photoUrl == null) ? 0 : this.photoUrl.hashCode();
    h *= 1000003;
    h ^= (bannerUrl == null) ? 0 : this.bannerUrl.hashCode();
    h *= 1000003;
    h ^= (slug == null) ? 0 : this.slug.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= (nickname == null) ? 0 : this.nickname.hashCode();
    h *= 1000003;
    h ^= (tagline == null) ? 0 : this.tagline.hashCode();
    h *= 1000003;
    h ^= this.meta.hashCode();
    h *= 1000003;
    h ^= (age == null) ? 0 : this.age.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : this.level.hashCode();
    h *= 1000003;
    h ^= (score == null) ? 0 : this.score.hashCode();
    h *= 1000003;
    // Each flag contributes 1231 for true and 1237 for false, the values Boolean.hashCode uses, so
    // flipping a single flag changes the hash.
    h ^= postLikedNotify ? 1231 : 1237;
    h *= 1000003;
    h ^= postCommentNotify ? 1231 : 1237;
    h *= 1000003;
    h ^= commentLikedNotify ? 1231 : 1237;
    h *= 1000003;
    h ^= konnectionRequestNotify ? 1231 : 1237;
    h *= 1000003;
    h ^= konnectionAcceptedNotify ? 1231 : 1237;
    h *= 1000003;
    h ^= (rank == null) ? 0 : this.rank.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (region == null) ? 0 : this.region.hashCode();
    h *= 1000003;
    h ^= (timezone == null) ? 0 : this.timezone.hashCode();
    return h;
  }

  /**
   * Every getter returns the stored value or reference as is; nothing is copied or defaulted.
   */
  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String getPhotoUrl() {
    return photoUrl;
  }

  @Override
  public final String getBannerUrl() {
    return bannerUrl;
  }

  @Override
  public final String getSlug() {
    return slug;
  }

  @Override
  public final String getLocale() {
    return locale;
  }

  @Override
  public final String getPhone() {
    return phone;
  }

  @Override
  public final UserNames getAvatar() {
    return avatar;
  }

  @Override
  public final String getEmail() {
    return email;
  }

  @Override
  public final String getNickname() {
    return nickname;
  }

  @Override
  public final String getTagline() {
    return tagline;
  }

  @Override
  public final Dimensions getMeta() {
    return meta;
  }

  @Override
  public final Integer getAge() {
    return age;
  }

  @Override
  public final Integer getLevel() {
    return level;
  }

  @Override
  public final Integer getScore() {
    return score;
  }

  @Override
  public final boolean getPostLikedNotify() {
    return postLikedNotify;
  }

  @Override
  public final boolean getPostCommentNotify() {
    return postCommentNotify;
  }

  @Override
  public final boolean getCommentLikedNotify() {
    return commentLikedNotify;
  }

  @Override
  public final boolean getKonnectionRequestNotify() {
    return konnectionRequestNotify;
  }

  @Override
  public final boolean getKonnectionAcceptedNotify() {
    return konnectionAcceptedNotify;
  }

  @Override
  public final Integer getRank() {
    return rank;
  }

  @Override
  public final String getCity() {
    return city;
  }

  @Override
  public final String getCountry() {
    return country;
  }

  @Override
  public final String getRegion() {
    return region;
  }

  @Override
  public final String getTimezone() {
    return timezone;
  }

  /**
   * Every field is boxed, including id and the flags, so null can tell "never set" apart from 0 or
   * false.
   */
  public static final class UserBuilder extends User.UserBuilder {

    public Integer id;
    public String name;
    public String photoUrl;
    public String bannerUrl;
    public String slug;
    public String locale;
    public String phone;
    public UserNames avatar;
    public String email;
    public String nickname;
    public String tagline;
    public Dimensions meta;
    public Integer age;
    public Integer level;
    public Integer score;
    public Boolean postLikedNotify;
    public Boolean postCommentNotify;
    public Boolean commentLikedNotify;
    public Boolean konnectionRequestNotify;
    public Boolean konnectionAcceptedNotify;
    public Integer rank;
    public String city;
    public String country;
    public String region;
    public String timezone;

    public final User build() {
      // Each unset required property adds its name with a leading space. For example, with email
      // and postLikedNotify unset the message reads "Missing required properties: email
      // postLikedNotify".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (email == null) {
        missing += " email";
      }
      if (meta == null) {
        missing += " meta";
      }
      // The notification flags are required here because the User fields they feed are primitives
      // and can't hold null.
      if (postLikedNotify == null) {
        missing += " postLikedNotify";
      }
      if (postCommentNotify == null) {
        missing += " postCommentNotify";
      }
      if (commentLikedNotify == null) {
        missing += " commentLikedNotify";
      }
      if (konnectionRequestNotify == null) {
        missing += " konnectionRequestNotify";
      }
      if (konnectionAcceptedNotify == null) {
        missing += " konnectionAcceptedNotify";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder itself first, then every value. id and the five Boolean flags are
      // unboxed along the way, which can't hit null only because the check above already threw for
      // any unset one. Optional values such as name or city pass through as null.
      return new AutoValueUserImpl(this,
          this.id,
          this.name,
          this.photoUrl,
          this.bannerUrl,
          this.slug,
          this.locale,
          this.phone,
          this.avatar,
          this.email,
          this.nickname,
          this.tagline,
          this.meta,
          this.age,
          this.level,
          this.score,
          this.postLikedNotify,
          this.postCommentNotify,
          this.commentLikedNotify,
          this.konnectionRequestNotify,
          this.konnectionAcceptedNotify,
          this.rank,
          this.city,
          this.country,
          this.region,
          this.timezone);
    }
  }

}

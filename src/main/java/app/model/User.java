package app.model;

import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A user of the app: the account signed in (UserSession) or any other member met in feeds,
 * konnections and searches (UserMapper). AutoValueUser holds the values and AutoValueUserImpl
 * the rest of them along with the parcel form.
 */
public abstract class User implements Parcelable {

    public abstract int getId();

    /**
     * The id in text form, as the connection row's click listener passes it on.
     */
    public String getUserId() {
        return String.valueOf(getId());
    }

    public abstract String getName();

    public abstract String getPhotoUrl();

    public abstract String getBannerUrl();

    public abstract String getSlug();

    public abstract String getLocale();

    public abstract String getPhone();

    // The avatar; UserNames is the image type, whose getters return its url sizes.
    public abstract UserNames getAvatar();

    public abstract String getEmail();

    public abstract String getNickname();

    public abstract String getTagline();

    // A UserMeta: konnection status code and friendship blocker id.
    public abstract Dimensions getMeta();

    public abstract Integer getAge();

    public abstract Integer getLevel();

    public abstract Integer getScore();

    public abstract boolean getPostLikedNotify();

    public abstract boolean getPostCommentNotify();

    public abstract boolean getCommentLikedNotify();

    public abstract boolean getKonnectionRequestNotify();

    public abstract boolean getKonnectionAcceptedNotify();

    public abstract Integer getRank();

    public abstract String getCity();

    public abstract String getCountry();

    public abstract String getRegion();

    public abstract String getTimezone();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getOrganization();

    public abstract String getState();

    public abstract String getZipCode();

    public abstract String getAuthToken();

    public abstract String getWebsite();

    // Null when the server sent no school year.
    public abstract Integer getClassYear();

    public abstract Integer getNotificationCount();

    public abstract Integer getKonnectionCount();

    // The avatar sizes that UserSession.saveProfile stores.
    public final UserNames getUserNames() {
        return getAvatar();
    }

    // The avatar again, under the names SearchItem-style lists and EventDispatcher use.
    public final UserNames getAvatarUrls() {
        return getAvatar();
    }

    // The avatar again, under the name the notification rows use.
    public final UserNames getNames() {
        return getAvatar();
    }

    public final UserNames getProfile() {
        return getAvatar();
    }

    /**
     * The meta as UserMeta, which every User built by UserSession, UserMapper or the parcel holds.
     */
    public final UserMeta getKonnection() {
        return (UserMeta) getMeta();
    }

    public final UserMeta getKonnectionStatus() {
        return getKonnection();
    }

    // UserMapper keeps the user name in name.
    public final String getUsername() {
        return getName();
    }

    public final boolean getLikedPostNotify() {
        return getPostLikedNotify();
    }

    public final boolean getCommentedPostNotify() {
        return getPostCommentNotify();
    }

    public final boolean getLikedCommentNotify() {
        return getCommentLikedNotify();
    }

    /**
     * First and last name joined by a space; a missing part is left out, so a user with neither
     * gets "".
     */
    public final String getFullName() {
        String first = getFirstName() == null ? "" : getFirstName().trim();
        String last = getLastName() == null ? "" : getLastName().trim();
        if (first.isEmpty()) {
            return last;
        }
        return last.isEmpty() ? first : first + " " + last;
    }

    /**
     * Upper-case first letters of the first and last name, shown in place of a missing avatar.
     */
    public final String getInitials() {
        String first = getFirstName() == null ? "" : getFirstName().trim();
        String last = getLastName() == null ? "" : getLastName().trim();
        StringBuilder initials = new StringBuilder();
        if (!first.isEmpty()) {
            initials.append(Character.toUpperCase(first.charAt(0)));
        }
        if (!last.isEmpty()) {
            initials.append(Character.toUpperCase(last.charAt(0)));
        }
        return initials.toString();
    }

    /**
     * The line under the name in attendee and konnection rows: the organization and the class
     * year, joined by " · " and leaving out the missing ones; "" when both are missing.
     */
    public final String getExtraInfo(android.content.res.Resources resources) {
        String organization = getOrganization() == null ? "" : getOrganization().trim();
        Integer classYear = getClassYear();
        String year = classYear == null ? "" : resources.getString(com.calmetix.R.string.class_of_year, classYear);
        if (organization.isEmpty()) {
            return year;
        }
        return year.isEmpty() ? organization : organization + " · " + year;
    }

    /**
     * City and state joined by ", ", leaving out the empty ones; null when both are empty.
     */
    public final String getLocation() {
        boolean hasCity = !TextUtils.isEmpty(getCity());
        boolean hasState = !TextUtils.isEmpty(getState());
        if (hasCity && hasState) {
            return getCity() + ", " + getState();
        }
        return hasCity ? getCity() : hasState ? getState() : null;
    }

    /**
     * Values the AutoValueUser builder hands on to AutoValueUserImpl next to its own.
     */
    public abstract static class UserBuilder {

        public String firstName;
        public String lastName;
        public String organization;
        public String state;
        public String zipCode;
        public String authToken;
        public String firebaseRegistrationToken;
        public Integer unreadNotificationCount;
        public Integer unreadMessagesCount;
        public Integer dorlalinCount;
        public Integer schoolYear;
        public String schoolName;
        public String website;
        public String firebaseInstallId;
    }
}

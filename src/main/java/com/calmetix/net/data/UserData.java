/*
 * User profile parsed from JSON, covering names, contact and location, school details, an avatar,
 * notification switches, unread counters, friendship metadata, and tokens and ids tied to the
 * session and device. Hyphenated keys are mapped through SerializedName, and PreferenceKey repeats
 * the same key string on each such field.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class UserData {
    @PreferenceKey("authentication-token") @SerializedName("authentication-token")
    public String authenticationToken;
    public ImageData avatar;
    public String city;
    /**
     * The five notification switches are primitive booleans, so a missing key reads as false
     * rather than as unset.
     */
    @PreferenceKey("comment-liked-notification") @SerializedName("comment-liked-notification")
    public boolean commentLikedNotification;
    public String email;
    /**
     * The Firebase installation id and registration token are plain strings here, with no link to
     * the installation lookup that App starts.
     */
    @PreferenceKey("firebase-install-id") @SerializedName("firebase-install-id")
    public String firebaseInstallId;
    @PreferenceKey("firebase-registration-token") @SerializedName("firebase-registration-token")
    public String firebaseRegistrationToken;
    @PreferenceKey("first-name") @SerializedName("first-name")
    public String firstName;
    public int id;
    @PreferenceKey("konnection-accepted-notification") @SerializedName("konnection-accepted-notification")
    public boolean konnectionAcceptedNotification;
    @PreferenceKey("konnection-request-notification") @SerializedName("konnection-request-notification")
    public boolean konnectionRequestNotification;
    /**
     * Counter read as it is from the dorlalin-count key, and 0 when that key is absent.
     */
    @PreferenceKey("dorlalin-count") @SerializedName("dorlalin-count")
    public int dorlalinCount;
    @PreferenceKey("last-name") @SerializedName("last-name")
    public String lastName;
    public UserMetaData meta;
    public String organization;
    @PreferenceKey("post-commented-notification") @SerializedName("post-commented-notification")
    public boolean postCommentedNotification;
    @PreferenceKey("post-liked-notification") @SerializedName("post-liked-notification")
    public boolean postLikedNotification;
    @PreferenceKey("school-name") @SerializedName("school-name")
    public String schoolName;
    /**
     * Primitive int, so a missing school-year reads as 0.
     */
    @PreferenceKey("school-year") @SerializedName("school-year")
    public int schoolYear;
    public String state;
    /**
     * Unread messages and unread notifications are separate counters, each 0 when its key is
     * absent.
     */
    @PreferenceKey("unread-messages-count") @SerializedName("unread-messages-count")
    public int unreadMessagesCount;
    @PreferenceKey("unread-notification-count") @SerializedName("unread-notification-count")
    public int unreadNotificationCount;
    @PreferenceKey("user-name") @SerializedName("user-name")
    public String userName;
    public String website;
    @PreferenceKey("zip-code") @SerializedName("zip-code")
    public String zipCode;
}

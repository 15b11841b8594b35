package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * User profile, which also carries session and push tokens.
 */
public class UserData {
    @PreferenceKey("authentication-token") @SerializedKey("authentication-token")
    public String authenticationToken;
    public ImageData avatar;
    public String city;
    @PreferenceKey("comment-liked-notification") @SerializedKey("comment-liked-notification")
    public boolean commentLikedNotification;
    public String email;
    /**
     * Ids used to register the device for push messages.
     */
    @PreferenceKey("firebase-install-id") @SerializedKey("firebase-install-id")
    public String firebaseInstallId;
    @PreferenceKey("firebase-registration-token") @SerializedKey("firebase-registration-token")
    public String firebaseRegistrationToken;
    @PreferenceKey("first-name") @SerializedKey("first-name")
    public String firstName;
    public int id;
    /**
     * Per-type notification switches; absent keys read as off.
     */
    @PreferenceKey("konnection-accepted-notification") @SerializedKey("konnection-accepted-notification")
    public boolean konnectionAcceptedNotification;
    @PreferenceKey("konnection-request-notification") @SerializedKey("konnection-request-notification")
    public boolean konnectionRequestNotification;
    @PreferenceKey("dorlalin-count") @SerializedKey("dorlalin-count")
    public int dorlalinCount;
    @PreferenceKey("last-name") @SerializedKey("last-name")
    public String lastName;
    public UserMetaData meta;
    public String organization;
    @PreferenceKey("post-commented-notification") @SerializedKey("post-commented-notification")
    public boolean postCommentedNotification;
    @PreferenceKey("post-liked-notification") @SerializedKey("post-liked-notification")
    public boolean postLikedNotification;
    @PreferenceKey("school-name") @SerializedKey("school-name")
    public String schoolName;
    /**
     * Zero when absent, since the field is a primitive int.
     */
    @PreferenceKey("school-year") @SerializedKey("school-year")
    public int schoolYear;
    public String state;
    /**
     * Unread counters that default to 0 when missing.
     */
    @PreferenceKey("unread-messages-count") @SerializedKey("unread-messages-count")
    public int unreadMessagesCount;
    @PreferenceKey("unread-notification-count") @SerializedKey("unread-notification-count")
    public int unreadNotificationCount;
    @PreferenceKey("user-name") @SerializedKey("user-name")
    public String userName;
    public String website;
    @PreferenceKey("zip-code") @SerializedKey("zip-code")
    public String zipCode;
}

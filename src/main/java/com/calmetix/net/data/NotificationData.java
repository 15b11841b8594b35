/*
 * Notification record holding who acted, the notification type, the target item and its parent,
 * the read state and timestamps.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class NotificationData {
    @PreferenceKey("acting-user") @FieldMarker @SerializedName("acting-user")
    public UserData actingUser;
    /**
     * These two have no SerializedName, so Gson reads them from the keys collectionId and
     * conferenceId exactly as written.
     */
    public int collectionId;
    public int conferenceId;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    public int id;
    /**
     * The target and its parent stay raw JsonObjects with no fixed type here, and notifiableId
     * carries the target's id separately.
     */
    @FieldMarker
    public JsonObject notifiable;
    @PreferenceKey("notifiable-id") @SerializedName("notifiable-id")
    public int notifiableId;
    @PreferenceKey("notification-type") @SerializedName("notification-type")
    public String notificationType;
    @PreferenceKey("parent-notifiable") @FieldMarker @SerializedName("parent-notifiable")
    public JsonObject parentNotifiable;
    public boolean read;
    @PreferenceKey("updated-at") @SerializedName("updated-at")
    public String updatedAt;
}

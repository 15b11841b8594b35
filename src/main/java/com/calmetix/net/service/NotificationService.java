/*
 * Declares paged listing of notifications under users/notifications, plus update and delete by
 * notification id.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationService {

    @GET("users/notifications")
    Single<JsonObject> notifications(@Query("page[number]") int cursor);

    @DELETE("users/notifications/{notificationId}")
    Completable deleteNotification(@Path("notificationId") int notificationId);

    /**
     * The PUT carries no body, so only the id in the path tells the server which notification to
     * update.
     */
    @PUT("users/notifications/{notificationId}")
    Single<JsonObject> updateNotification(@Path("notificationId") int notificationId);
}

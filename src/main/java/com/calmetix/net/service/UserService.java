/*
 * Declares the Retrofit endpoints for user accounts: profile lookups and updates, the signed-in
 * user's own record and conferences, paged feed item lists, name search, rankings, deletion
 * requests and account locking. Every call returns an RxJava Single of the raw Gson JsonObject,
 * except the deletion request, which is a Completable that reports only success or failure. No
 * request is sent until a caller subscribes.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    @GET("users/{userId}")
    Single<JsonObject> getUserById(@Path("userId") int id);

    @PATCH("users")
    Single<JsonObject> updateUser(@Body JsonObject user);

    @GET("user")
    Single<JsonObject> getCurrentUser();

    @GET("user/conferences")
    Single<JsonObject> userConferences();

    @Multipart
    @PATCH("users")
    Single<JsonObject> updateUserMultipart(@Part("user[email]") RequestBody email,
                                        @Part("user[first_name]") RequestBody first_name,
                                        @Part("user[last_name]") RequestBody last_name,
                                        @Part("user[organization]") RequestBody organization,
                                        @Part("user[location]") RequestBody location,
                                        @Part("user[school_year]") RequestBody school_year,
                                        @Part("user[website]") RequestBody website,
                                        @Part("user[user_name]") RequestBody user_name,
                                        @Part MultipartBody.Part avatar);


    /**
     * This method and the three below call the same users/{userId}/feed_items path and differ only
     * in the filter they add: conference_id, conference_space_id, liked or bookmarked.
     * page[number] picks the page of results.
     */
    @GET("users/{userId}/feed_items")
    Single<JsonObject> userFeedItems(@Path("userId") int authorId,
                                  @Query("conference_id") int conferenceId,
                                  @Query("page[number]") int pageNumber
    );

    @POST("user/request_deletion")
    Completable accountDelete();

    @GET("users/search")
    Single<JsonObject> searchUserByName(@Query("name") String query, @Query("limit") int limit);

    @GET("users/top")
    Single<JsonObject> topUsers(@Query("sort") String type);

    @GET("users/{userId}/feed_items")
    Single<JsonObject> userFeedItemsForConferenceSpace(
            @Path("userId") int userId,
            @Query("conference_space_id") String flow,
            @Query("page[number]") int page
    );

    @GET("users/{userId}/feed_items")
    Single<JsonObject> userLikedFeedItems(
            @Path("userId") int userId,
            @Query("liked") boolean liked,
            @Query("page[number]") int page
    );

    @GET("users/{userId}/feed_items")
    Single<JsonObject> userBookmarkedFeedItems(
            @Path("userId") int userId,
            @Query("bookmarked") boolean bookmarked,
            @Query("page[number]") int page
    );

    @POST("users/{userId}/lock")
    Single<JsonObject> lockUserAccount(@Path("userId") int userId);
}

package com.calmetix.net.service;

import be.b_2;
import be.u_2;

import com.google.gson.JsonObject;

import eg.a0_2;
import eg.v_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for user accounts; relative paths resolve against the base URL of
 * the Retrofit instance that creates this interface.
 */
public interface UserService {
    @GET("users/{userId}")
    u_2<JsonObject> getUserById(@Path("userId") int id);

    @PATCH("users")
    u_2<JsonObject> updateUser(@Body JsonObject user);

    @GET("user")
    u_2<JsonObject> getCurrentUser();

    @GET("user/conferences")
    u_2<JsonObject> userConferences();

    /**
     * Multipart form of the profile update, sent with the same PATCH path as updateUser. Each text
     * field goes as its own "user[...]" part and the avatar goes as a file part.
     */
    @Multipart
    @PATCH("users")
    u_2<JsonObject> updateUserMultipart(@Part("user[email]") a0_2 email,
                                        @Part("user[first_name]") a0_2 first_name,
                                        @Part("user[last_name]") a0_2 last_name,
                                        @Part("user[organization]") a0_2 organization,
                                        @Part("user[location]") a0_2 location,
                                        @Part("user[school_year]") a0_2 school_year,
                                        @Part("user[website]") a0_2 website,
                                        @Part("user[user_name]") a0_2 user_name,
                                        @Part v_2.b_2 avatar);


    /**
     * The five feed_items methods share one path and differ only in query filters. Each one pages
     * with page[number].
     */
    @GET("users/{userId}/feed_items")
    u_2<JsonObject> userFeedItems(@Path("userId") int authorId,
                                  @Query("conference_id") int conferenceId,
                                  @Query("page[number]") int pageNumber
    );

    /**
     * Only completion or failure is reported here, with no response body.
     */
    @POST("user/request_deletion")
    b_2 accountDelete();

    /**
     * The limit parameter caps how many matching users the search returns.
     */
    @GET("users/search")
    u_2<JsonObject> searchUserByName(@Query("name") String query, @Query("limit") int limit);

    @GET("users/top")
    u_2<JsonObject> topUsers(@Query("sort") String type);

    @GET("users/{userId}/feed_items")
    u_2<JsonObject> userFeedItemsForConferenceSpace(
            @Path("userId") int userId,
            @Query("conference_space_id") String flow,
            @Query("page[number]") int page
    );

    @GET("users/{userId}/feed_items")
    u_2<JsonObject> userLikedFeedItems(
            @Path("userId") int userId,
            @Query("liked") boolean liked,
            @Query("page[number]") int page
    );

    @GET("users/{userId}/feed_items")
    u_2<JsonObject> userBookmarkedFeedItems(
            @Path("userId") int userId,
            @Query("bookmarked") boolean bookmarked,
            @Query("page[number]") int page
    );

    /**
     * Posted against the target user's id, not the current session.
     */
    @POST("users/{userId}/lock")
    u_2<JsonObject> lockUserAccount(@Path("userId") int userId);
}

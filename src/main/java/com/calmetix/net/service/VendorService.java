/*
 * Declares the Retrofit endpoints for a conference's vendors: a paged list, a single vendor, a
 * paged search, and like and unlike actions keyed by vendor id alone. Each call returns a Single
 * of the raw JsonObject and sends nothing until it is subscribed.
 */
package com.calmetix.net.service;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VendorService {
    @GET("conferences/{conferenceId}/vendors")
    Single<JsonObject> vendors(@Path("conferenceId") int conferenceId,
                            @Query("page[number]") int pageNum);

    @GET("conferences/{conferenceId}/vendors/{vendorId}")
    Single<JsonObject> vendor(@Path("conferenceId") int conferenceId,
                           @Path("vendorId") int vendorId);

    /**
     * Retrofit URL-encodes the search text before sending it as the query parameter.
     */
    @GET("conferences/{conferenceId}/vendors/search")
    Single<JsonObject> vendorsSearch(@Path("conferenceId") int conferenceId,
                                  @Query("query") String query,
                                  @Query("page[number]") int pageNum);
    @POST("vendors/{vendorId}/like")
    Single<JsonObject> likeVendor(@Path("vendorId") int vendorId);

    @POST("vendors/{vendorId}/unlike")
    Single<JsonObject> unlikeVendor(@Path("vendorId") int vendorId);
}

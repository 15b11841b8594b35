/*
 * Declares the account calls: email and password sign-in, Apple, Facebook and Google sign-in,
 * sign-up, password reset, sign-out and registration-token unpacking. Calls that return data give
 * a raw JsonObject Single; reset and sign-out are Completable, so only success or failure reaches
 * the caller.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {

    @FormUrlEncoded
    @POST("users/sign_in")
    Single<JsonObject> login(@Field("user[email]") String email, @Field("user[password]") String password);

    @POST("users/apple")
    Single<JsonObject> appleAuth(@Query("authorization_code") String authorizationCode,
                              @Query("identity_token") String identityToken,
                              @Query("first_name") String firstName,
                              @Query("last_name") String lastName,
                              @Query("client_id") String clientId);

    @POST("users")
    Single<JsonObject> createUser(@Body JsonObject userWrapper);

    @GET("users/password/reset")
    Completable resetPassword(@Query("email") String email);

    /**
     * The token and email go out as the X-User-Token and X-User-Email headers rather than as
     * parameters.
     */
    @DELETE("users/sign_out")
    Completable signOut(@Header("X-User-Token") String authToken, @Header("X-User-Email") String email);

    @POST("registration_tokens/unpack")
    Single<JsonObject> unpackRegistrationToken(@Query("token") String token);

    @POST("users/facebook")
    Single<JsonObject> facebookAuth(@Query("access_token") String accessToken);

    /**
     * encoded = true puts serverAuthCode into the URL exactly as given, so the caller must pass it
     * already percent-encoded; the clientId argument is sent as redirect_uri.
     */
    @POST("users/auth/google_oauth2/callback")
    Single<JsonObject> googleAuth(@Query(value = "code", encoded = true) String serverAuthCode, @Query("redirect_uri") String clientId);
}

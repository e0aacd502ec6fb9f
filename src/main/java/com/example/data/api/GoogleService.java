package com.example.data.api;

import com.example.data.dto.GoogleTokensResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import coroutines.Continuation;

/**
 * Form-encoded token request; all four fields are sent as form parameters.
 */
public interface GoogleService {
    @POST("token")
    @FormUrlEncoded
    Object getGoogleTokens(@Field("grant_type") String str, @Field("client_id") String str2, @Field("client_secret") String str3, @Field("code") String str4, Continuation<? super GoogleTokensResponse> continuation);
}

/*
 * Trades an authorization code for Google tokens. The four fields go form-encoded in the POST
 * body, which is what @FormUrlEncoded with @Field produces.
 */
package com.example.data.api

import com.example.data.dto.GoogleTokensResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GoogleService {
    @POST("token")
    @FormUrlEncoded
    suspend fun getGoogleTokens(@Field("grant_type") grantType: String, @Field("client_id") clientId: String, @Field("client_secret") clientSecret: String, @Field("code") code: String): GoogleTokensResponse
}

/*
 * Reads only the access_token field of the response into accessToken.
 */
package com.example.data.dto

import com.google.gson.annotations.SerializedName

data class GoogleTokensResponse(
    @SerializedName("access_token") val accessToken: String
)

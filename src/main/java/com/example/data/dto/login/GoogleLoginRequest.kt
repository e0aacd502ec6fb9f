/*
 * Gson request body pairing a Google access token with device and Firebase identifiers; ip
 * defaults to empty.
 */
package com.example.data.dto.login

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("firebase_token") val firebaseToken: String,
    @SerializedName("ip") val ip: String = "",
)

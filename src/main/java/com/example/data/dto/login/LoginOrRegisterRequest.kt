/*
 * Gson request body for email and password sign-in; email and password serialize under their own
 * names, ip defaults to empty.
 */
package com.example.data.dto.login

import com.google.gson.annotations.SerializedName

data class LoginOrRegisterRequest(
    @SerializedName("device_id") val deviceId: String,
    val email: String,
    @SerializedName("firebase_token") val firebaseToken: String,
    val password: String,
    @SerializedName("ip") val ip: String = "",
)

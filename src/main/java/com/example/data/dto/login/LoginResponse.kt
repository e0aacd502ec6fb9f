/*
 * Parsed login reply with a token and an optional user, whose request count and email may be null.
 */
package com.example.data.dto.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val token: String,
    val user: User?
) {
    data class User(
        @SerializedName("num_of_requests") val numOfRequests: Int?,
        val email: String?
    )
}

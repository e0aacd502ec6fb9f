/*
 * Reads a single integer from num_of_requests into numOfRequests.
 */
package com.example.data.dto

import com.google.gson.annotations.SerializedName

data class PromoCodeResponse(
    @SerializedName("num_of_requests") val numOfRequests: Int
)

/*
 * Parsed reply with a balance; callsCount reads the JSON key containing spaces.
 */
package com.example.data.dto.purchase_rate

import com.google.gson.annotations.SerializedName

data class PurchaseRateResponse(
    val balance: Double,
    @SerializedName("num of requests")
    val callsCount: Int,
)

/*
 * Wraps a list of rates. Each rate's name, price and call count are read from Russian JSON keys
 * through SerializedName.
 */
package com.example.data.dto

import com.google.gson.annotations.SerializedName

data class RatesResponse(
    val rates: List<Rate>
) {
    data class Rate(
        @SerializedName("название") val name: String,
        @SerializedName("стоимость") val price: Double,
        @SerializedName("количество запросов") val callsCount: Int
    )
}

/*
 * Request body for a purchase rate, carrying only a title, serialized under the key title.
 */
package com.example.data.dto.purchase_rate

data class PurchaseRateRequest(
    val title: String,
)

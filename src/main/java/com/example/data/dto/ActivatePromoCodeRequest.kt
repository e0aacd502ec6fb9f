/*
 * Request body that carries one promo code, which Gson writes under the key promo_code.
 */
package com.example.data.dto

import com.google.gson.annotations.SerializedName

data class ActivatePromoCodeRequest(
    @SerializedName("promo_code") val promoCode: String
)

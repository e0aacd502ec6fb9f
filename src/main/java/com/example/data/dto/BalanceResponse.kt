/*
 * Response that holds one url string, which Gson reads from the key url.
 */
package com.example.data.dto

data class BalanceResponse(
    val url: String
)

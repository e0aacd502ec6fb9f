/*
 * Request body that holds a single numeric amount, serialized under the key amount.
 */
package com.example.data.dto

data class BalanceRequest(
    val amount: Double
)

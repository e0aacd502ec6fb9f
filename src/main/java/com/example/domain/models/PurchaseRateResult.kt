/*
 * Pairs a Double balance with a calls count.
 */
package com.example.domain.models

data class PurchaseRateResult(
    val balance: Double,
    val callsCount: Int
)

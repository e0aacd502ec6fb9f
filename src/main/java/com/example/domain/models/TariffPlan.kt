/*
 * Immutable record of a plan's id, name, call count and price.
 */
package com.example.domain.models

data class TariffPlan(
    val id: String,
    val name: String,
    val callCount: Int,
    val price: Double
)

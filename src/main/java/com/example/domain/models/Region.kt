/*
 * Immutable record linking a code, operator and region to a phone-number range.
 */
package com.example.domain.models

data class Region(
    val code: Int,
    val operator: String,
    val region: String,
    val phoneNumberFrom: Int,
    val phoneNumberTo: Int
)

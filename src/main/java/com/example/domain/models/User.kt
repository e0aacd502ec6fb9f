/*
 * Immutable user record; name and email are required, avatar may be null.
 */
package com.example.domain.models

data class User(
    val name: String,
    val email: String,
    val avatar: String?
)

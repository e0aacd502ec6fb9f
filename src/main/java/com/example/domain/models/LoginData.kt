/*
 * Groups a login token with an email and a calls count.
 */
package com.example.domain.models

data class LoginData(
    val token: String,
    val callsCount: Int,
    val email: String
)

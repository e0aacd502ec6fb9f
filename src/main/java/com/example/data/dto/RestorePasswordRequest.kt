/*
 * Request body that carries only an email string, serialized under the key email.
 */
package com.example.data.dto

data class RestorePasswordRequest(
    val email: String
)

/*
 * Request body that carries the old password and two new-password strings, with each key matching
 * its property name.
 */
package com.example.data.dto

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String, // новый пароль
    val newPassword1: String
)

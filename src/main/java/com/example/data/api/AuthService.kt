/*
 * Declares the sign-in, sign-up, Google login and password-restore endpoints, relative to the
 * Retrofit instance's base URL. The first three all answer with LoginResponse, so callers can
 * handle each login result the same way.
 */
package com.example.data.api

import com.example.data.dto.RestorePasswordRequest
import com.example.data.dto.login.GoogleLoginRequest
import com.example.data.dto.login.LoginOrRegisterRequest
import com.example.data.dto.login.LoginResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("auth/signin/")
    suspend fun login(@Body loginOrRegisterRequest: LoginOrRegisterRequest): LoginResponse

    @POST("auth/register-by-access-token/social/google-oauth2/")
    suspend fun loginGoogle(@Body googleLoginRequest: GoogleLoginRequest): LoginResponse

    /**
     * Same request type as login; only the path tells sign-up apart from sign-in.
     */
    @POST("auth/signup/")
    suspend fun register(@Body loginOrRegisterRequest: LoginOrRegisterRequest): LoginResponse

    @POST("auth/restore_password/")
    suspend fun restorePassword(@Body restorePasswordRequest: RestorePasswordRequest)
}

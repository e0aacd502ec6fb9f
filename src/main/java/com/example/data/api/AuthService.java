package com.example.data.api;

import com.example.data.dto.RestorePasswordRequest;
import com.example.data.dto.login.GoogleLoginRequest;
import com.example.data.dto.login.LoginOrRegisterRequest;
import com.example.data.dto.login.LoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Authentication endpoints; sign-in, sign-up and the Google token exchange all return the same
 * login response type.
 */
public interface AuthService {
    @POST("auth/signin/")
    Object login(@Body LoginOrRegisterRequest loginOrRegisterRequest, Continuation<? super LoginResponse> continuation);

    @POST("auth/register-by-access-token/social/google-oauth2/")
    Object loginGoogle(@Body GoogleLoginRequest googleLoginRequest, Continuation<? super LoginResponse> continuation);

    @POST("auth/signup/")
    Object register(@Body LoginOrRegisterRequest loginOrRegisterRequest, Continuation<? super LoginResponse> continuation);

    @POST("auth/restore_password/")
    Object restorePassword(@Body RestorePasswordRequest restorePasswordRequest, Continuation<? super Unit> continuation);
}

/*
 * Sends the app's authentication calls to AuthService and turns each login-type response into
 * LoginData through ResponseWrapper. Registration, email login and Google login all attach the FCM
 * token and device id from androidUtils to their request, read anew on every call. Register and
 * login build the same LoginOrRegisterRequest and differ only in the AuthService endpoint they
 * call. Password restore sends just the email and returns nothing.
 */
package app.data.source

import com.example.data.api.AuthService
import com.example.data.dto.RestorePasswordRequest
import com.example.data.dto.login.GoogleLoginRequest
import com.example.data.dto.login.LoginOrRegisterRequest
import com.example.data.dto.login.LoginResponse
import com.example.domain.models.LoginData
import app.data.sources.local.AuthDataSource
import app.utils.AndroidUtils
import javax.inject.Inject

class AuthDataSourceImpl @Inject constructor(
    private val authService: AuthService,
    private val androidUtils: AndroidUtils
): AuthDataSource {
    override suspend fun register(
        email: String,
        password: String
    ): LoginData {
        // The device fields are read before the request is sent, so a failure in androidUtils
        // stops registration before any network call.
        val request = LoginOrRegisterRequest(
            firebaseToken = androidUtils.getFcmToken(),
            deviceId = androidUtils.getDeviceId(),
            email = email,
            password = password
            )
        val response: LoginResponse  = authService.register(request)
        return ResponseWrapper.toLoginData(response)
    }

    override suspend fun restorePassword(email: String) {
        val request = RestorePasswordRequest(email)
        // The call's result is not read, so the caller learns of an outcome only if the call
        // throws.
        authService.restorePassword(request)
    }

    override suspend fun loginGoogle(googleToken: String): LoginData {
        // The Google token is sent as the accessToken field.
        val request = GoogleLoginRequest(
            firebaseToken = androidUtils.getFcmToken(),
            accessToken = googleToken,
            deviceId = androidUtils.getDeviceId()
        )
        val response: LoginResponse = authService.loginGoogle(request)
        return ResponseWrapper.toLoginData(response)
    }

    override suspend fun login(
        email: String,
        password: String
    ): LoginData {
        // Same request as register; only the endpoint below differs.
        val request = LoginOrRegisterRequest(
            firebaseToken = androidUtils.getFcmToken(),
            deviceId = androidUtils.getDeviceId(),
            email = email,
            password = password
        )
        val response: LoginResponse  = authService.login(request)
        return ResponseWrapper.toLoginData(response)
    }
}

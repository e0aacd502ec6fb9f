package app.network

import app.settings.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response

/** Signs backend requests with the stored session token as "Authorization: Token <token>". */
class AuthInterceptor(private val sharedPrefs: SettingsStore) : Interceptor {
    /**
     * The token is read on each request, so login and logout apply from the next call on.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sharedPrefs.token
        // A null or empty token sends the request without an Authorization header.
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Token $token").build()
        return chain.proceed(request)
    }
}

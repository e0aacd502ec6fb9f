/*
 * Exchanges a Google authorization code for an access token by calling GoogleService with the
 * "authorization_code" grant type. The client id and secret come from the app's string resources.
 */
package app.data.source

import android.app.Application
import com.example.data.api.GoogleService
import com.example.data.dto.GoogleTokensResponse
import com.example.gsm3.R
import app.data.sources.local.GoogleAuthDataSource
import javax.inject.Inject

class GoogleAuthDataSourceImpl  @Inject constructor(
    private val googleService: GoogleService,
    private val application: Application

): GoogleAuthDataSource {

    override suspend fun getGoogleToken(authCode: String): String {
        val clientId = application.getString(R.string.client_id)
        val clientSecret = application.getString(R.string.client_secret)
        // Both resource values are read on every call.
        val tokens: GoogleTokensResponse = googleService.getGoogleTokens(
            grantType = "authorization_code",
            clientId = clientId,
            clientSecret = clientSecret,
            code = authCode,
        )
        // Only the access token is returned, and the other fields of the response are dropped.
        return tokens.accessToken
    }

}

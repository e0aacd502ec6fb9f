/*
 * Suspending contract that turns a Google auth code into a token string.
 */
package app.data.sources.local

interface GoogleAuthDataSource {
    suspend fun getGoogleToken(authCode: String): String
}

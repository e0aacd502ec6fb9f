/*
 * Suspending contract for account calls: registration, password recovery, email sign-in and Google
 * sign-in. All of them except restorePassword return LoginData.
 */
package app.data.sources.local

import com.example.domain.models.LoginData

interface AuthDataSource {
    suspend fun register(email: String, password: String): LoginData
    suspend fun restorePassword(email: String)
    suspend fun loginGoogle(googleToken: String): LoginData
    suspend fun login(email: String, password: String): LoginData
}

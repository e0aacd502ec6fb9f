/*
 * Handles sign-up, password reset, Google sign-in and email sign-in, each run on the IO dispatcher
 * inside networkRequestHandler.request, which produces the returned Result. The three sign-in
 * paths hand the server's LoginData to saveSession, which writes call count, token and email into
 * SettingsStore. Password reset stores nothing.
 */
package app.data.repositories

import app.data.network.NetworkRequestHandler
import app.data.sources.local.AuthDataSource
import app.data.sources.local.GoogleAuthDataSource
import app.domain.repositories.AuthRepository
import app.settings.SettingsStore
import com.example.domain.models.LoginData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepositoryImpl @Inject constructor(
    val googleAuthDataSource: GoogleAuthDataSource,
    val authDataSource: AuthDataSource,
    val sharedPrefs: SettingsStore,
    val networkRequestHandler: NetworkRequestHandler
) : AuthRepository {

    override suspend fun register(email: String, password: String): Result<Unit> {
        // Every network call runs on the IO dispatcher, and the label passed to request names the
        // operation for the error handler.
        return withContext(Dispatchers.IO) {
            networkRequestHandler.request("Регистрация") {
                val data = authDataSource.register(email, password)
                // Runs inside the request block, so the session is stored only after register
                // returns without throwing.
                saveSession(data, email)
            }
        }
    }

    override suspend fun restorePassword(email: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            networkRequestHandler.request("Восстановление пароля") {
                authDataSource.restorePassword(email)
            }
        }
    }

    override suspend fun loginGoogle(account: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            networkRequestHandler.request("Вход через Google") {
                // The Google token must be fetched first because the backend login call takes it
                // in place of a password.
                val token = googleAuthDataSource.getGoogleToken(account)
                val data = authDataSource.loginGoogle(token)
                // No typed email exists on this path, so the stored email depends on the server's
                // value alone.
                saveSession(data, null)
            }
        }
    }

    override suspend fun login(email: String, password: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            networkRequestHandler.request("Вход") {
                val data = authDataSource.login(email, password)
                saveSession(data, email)
            }
        }
    }

    fun saveSession(data: LoginData, email: String?) {
        sharedPrefs.setCallsCount(data.callsCount)
        sharedPrefs.setToken(data.token)
        sharedPrefs.setEmail(data.email.takeIf { it.isNotBlank() } ?: email.orEmpty())
    }
}

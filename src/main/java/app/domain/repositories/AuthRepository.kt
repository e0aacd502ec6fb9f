/*
 * Suspending sign-up, password restore and log-in calls, each reporting success or failure through
 * a Result.
 */
package app.domain.repositories

interface AuthRepository {
    suspend fun register(email: String, password: String): Result<Unit>
    suspend fun restorePassword(email: String): Result<Unit>
    suspend fun loginGoogle(account: String): Result<Unit>
    suspend fun login(email: String, password: String): Result<Unit>
}

/*
 * Passes the old and new passwords to the repository's changePassword and returns its Result as
 * is.
 */
package app.usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(oldPassword: String, newPassword: String): Result<Unit>{
        return repository.changePassword(oldPassword, newPassword)
    }

    /**
     * Another name for execute, so both entry points make the same repository call.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) = execute(oldPassword, newPassword)
}

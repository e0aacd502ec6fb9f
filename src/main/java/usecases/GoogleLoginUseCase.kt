package usecases

import app.domain.repositories.AuthRepository
import javax.inject.Inject

/**
 * Takes the server auth code of the Google account.
 */
class GoogleLoginUseCase @Inject constructor(private val repository: AuthRepository){
    suspend operator fun invoke(serverAuthCode: String): Result<Unit> {
        return repository.loginGoogle(serverAuthCode)
    }
}

package usecases

import app.domain.repositories.AuthRepository
import javax.inject.Inject

class RestorePasswordUseCase @Inject constructor(private val repository: AuthRepository){
    suspend operator fun invoke(email: String): Result<Unit> {
        return repository.restorePassword(email)
    }
}

package usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

class LogoutUseCase @Inject constructor(private val repository: Repository){
    suspend fun logout(): Result<Unit> {
        return repository.logout()
    }
}

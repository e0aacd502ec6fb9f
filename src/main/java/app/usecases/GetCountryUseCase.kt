package app.usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

/**
 * Country of a number; the call history is read through its repository.
 */
class GetCountryUseCase @Inject constructor(@JvmField val repository: Repository){
    /**
     * Passes the number on unchanged; any format rules are handled by the repository.
     */
    suspend fun execute(phone: String): String? {
        return repository.getCountry(phone)
    }
}

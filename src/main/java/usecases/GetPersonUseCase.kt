package usecases

import com.example.domain.models.PersonData
import com.example.domain.repositories.Repository
import javax.inject.Inject

/**
 * The cached record for a number, or null; the server is not asked.
 */
class GetPersonUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(phone: String): PersonData? {
        return repository.getLocalInfoByPhoneNumber(phone)
    }
}

package app.usecases

import com.example.domain.models.PersonDataStatus
import com.example.domain.models.Region
import com.example.domain.repositories.Repository
import javax.inject.Inject

/**
 * Operator and region of a number, and the empty record stored for a number; kind tells which job
 * the injecting side has it for (1: empty records).
 */
class RegionAndEmptyRecordUseCase @Inject constructor(private val repository: Repository, val kind: Int){
    /**
     * Null when the repository has no region for the number.
     */
    suspend fun execute(phone: String): Region? {
        return repository.getRegion(phone)
    }

    /**
     * Operator form, so callers can write useCase(phone, status); save delegates here.
     */
    suspend operator fun invoke(phone: String, status: PersonDataStatus) {
        repository.saveEmptyPersonData(phone, status)
    }

    suspend fun save(phone: String, status: PersonDataStatus) = invoke(phone, status)
}

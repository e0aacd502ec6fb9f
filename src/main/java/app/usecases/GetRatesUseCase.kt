/*
 * Fetches tariff plans from the repository's getRates and returns its Result unchanged, with no
 * filtering here.
 */
package app.usecases

import com.example.domain.models.TariffPlan
import com.example.domain.repositories.Repository
import javax.inject.Inject

class GetRatesUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(): Result<List<TariffPlan>>{
        return repository.getRates()
    }
}

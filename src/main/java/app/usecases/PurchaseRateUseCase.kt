/*
 * Hands the chosen TariffPlan to the repository's purchaseRate and returns its Result; no balance
 * check happens here.
 */
package app.usecases

import com.example.domain.models.TariffPlan
import com.example.domain.repositories.Repository
import javax.inject.Inject

class PurchaseRateUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(plan: TariffPlan): Result<Unit>{
        return repository.purchaseRate(plan)
    }
}

/*
 * Passes a promo code straight to the repository's activatePromoCode and returns its Result
 * unchanged, with no checks here.
 */
package app.usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

class ActivatePromoCodeUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(code: String): Result<Unit>{
        return repository.activatePromoCode(code)
    }
}

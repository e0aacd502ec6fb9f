/*
 * Hands an amount to the repository's addBalance without validation and returns its Result<String>
 * unchanged.
 */
package app.usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

class AddBalanceUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(amount: Double): Result<String>{
        return repository.addBalance(amount)
    }
}

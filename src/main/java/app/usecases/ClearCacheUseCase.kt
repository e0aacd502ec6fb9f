/*
 * Asks the repository to clear its cache and returns the Result it gives, unchanged.
 */
package app.usecases

import com.example.domain.repositories.Repository
import javax.inject.Inject

class ClearCacheUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(): Result<Unit>{
        return repository.clearCache()
    }
}

/*
 * Fetches the FAQ questions from the repository and returns its Result as is.
 */
package app.usecases

import com.example.domain.models.Question
import com.example.domain.repositories.Repository
import javax.inject.Inject

class GetFaqUseCase @Inject constructor(private val repository: Repository){
    suspend fun execute(): Result<List<Question>>{
        return repository.getFaq()
    }

    /**
     * Another name for execute; both make the same repository call.
     */
    suspend fun loadQuestions() = execute()
}

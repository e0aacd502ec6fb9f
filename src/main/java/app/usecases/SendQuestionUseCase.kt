/*
 * Submits a question text and its attachments to the repository's submitAnswers as a list of
 * strings.
 */
package app.usecases

import android.net.Uri
import com.example.domain.repositories.Repository
import javax.inject.Inject

class SendQuestionUseCase @Inject constructor(private val repository: Repository){
    /**
     * Each Uri is turned into its toString() form in a new ArrayList.
     */
    suspend fun execute(message: String, attachments: ArrayList<Uri>) =
        repository.submitAnswers(message, attachments.mapTo(ArrayList()) { it.toString() })

    /**
     * Takes strings already and copies them into an ArrayList.
     */
    suspend fun sendQuestion(text: String, images: List<String>) = repository.submitAnswers(text, ArrayList(images))
}

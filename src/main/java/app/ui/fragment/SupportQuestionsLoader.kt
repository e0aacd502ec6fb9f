/*
 * Loads FAQ questions through the view model's use case and turns each into a QuestionUiModel
 * whose unread flag comes from shared preferences. It then posts the list, or emits the error
 * message as an event, and clears the loading flag after either outcome.
 */
package app.ui.fragment

import com.example.gsm.ui.support.SupportViewModel

class SupportQuestionsLoader(
    private val viewModel: SupportViewModel,
) {

    suspend fun load() {
        viewModel.mutableLoading.value = true
        val response = viewModel.getFaqUseCase.loadQuestions()
        if (response.isFailure.not()) {
            // A successful null result becomes an empty list, so an empty list is still posted.
            val rows = response.getOrNull().orEmpty()
            val answers = rows.map {
                // Ids stored with addQuestionId count as read, so only the others start unread.
                val isRead = viewModel.sharedPrefs.hasQuestionId(it.id)
                QuestionUiModel(
                    it.id,
                    it,
                    false,
                    isRead.not(),
                )
            }
            viewModel.mutableFaqs.postValue(answers)
        } else {
            val error = response.exceptionOrNull()
            // A failure without a message emits an empty string.
            val message = error?.message.orEmpty()
            viewModel.mutableEvents.emit(message)
        }
        viewModel.mutableLoading.value = false
    }
}

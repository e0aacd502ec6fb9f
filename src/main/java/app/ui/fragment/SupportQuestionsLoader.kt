package app.ui.fragment

import com.example.gsm.ui.support.SupportViewModel

class SupportQuestionsLoader(
    private val viewModel: SupportViewModel,
) {

    suspend fun load() {
        viewModel.mutableLoading.j(true)
        val response = viewModel.prefs.loadQuestions()
        if (response.isFailure.not()) {
            // A success holding null yields an empty list, not an error.
            val rows = response.getOrNull().orEmpty()
            val answers = rows.map {
                // open is the inverse of containsQuestion, so stored ids start not open.
                val open = viewModel.sharedPrefs.containsQuestion(it.id)
                QuestionUiModel(
                    id = it.id,
                    question = it,
                    expanded = false,
                    open = open.not(),
                )
            }
            viewModel.mutableFaqs.k(answers)
        } else {
            val error = response.exceptionOrNull()
            val message = error?.message.orEmpty()
            viewModel.mutableEvents.emit(message)
        }
        // Runs after either branch, so loading ends on success and failure alike.
        viewModel.mutableLoading.j(false)
    }
}

/*
 * Sends the question text with the filled image slots through the send use case. On success it
 * emits Unit on the result channel; on failure it emits the error message on the event channel.
 * The sending flag is posted true before the call and false after it.
 */
package app.ui.fragment

import com.example.gsm.ui.support.WriteUsViewModel

class WriteUsSendQuestionJob(
    private val viewModel: WriteUsViewModel,
    private val questionText: String,
) {

    suspend fun send() {
        viewModel.mutableSending.postValue(true)
        // Slots are read in order from 1 to 5 and null ones are skipped, so with only slots 1 and
        // 3 set the list holds two items.
        val images = buildList {
            viewModel.slot1.value?.toString()?.also(::add)
            viewModel.slot2.value?.toString()?.also(::add)
            viewModel.slot3.value?.toString()?.also(::add)
            viewModel.slot4.value?.toString()?.also(::add)
            viewModel.slot5.value?.toString()?.also(::add)
        }
        val response = viewModel.sendQuestionUseCase.let {
            it.sendQuestion(
                text = questionText,
                images = images,
            )
        }
        if (response.isFailure.not()) {
            viewModel.resultChannel.emit(Unit)
        } else {
            val error = response.exceptionOrNull()
            val message = error?.message.orEmpty()
            viewModel.eventChannel.emit(message)
        }
        viewModel.mutableSending.postValue(false)
    }
}

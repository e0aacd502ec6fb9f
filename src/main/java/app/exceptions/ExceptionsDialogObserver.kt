package app.exceptions

import androidx.lifecycle.a0_2
import com.example.gsm.ui.exceptions.ExceptionsDialog
import kotlinx.coroutines.flow.collectLatest

/**
 * Pushes each list of exception models from the dialog's view model into its adapter as the flow
 * emits it.
 */
class ExceptionsDialogObserver(private val dialog: ExceptionsDialog) {

    suspend fun observe() {
        // Runs the collection within the dialog's own lifecycle
        a0_2.a(dialog) {
            // collectLatest cancels an unfinished submit when a newer list arrives, so only the
            // latest list is kept.
            dialog.viewModel.value.exceptions.collectLatest { models ->
                dialog.adapter.submitList(models)
            }
        }
    }
}

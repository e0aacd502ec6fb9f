/*
 * Feeds each exception list from the dialog's view model into its adapter while the dialog is at
 * least started; the class is itself a suspend function taking a scope.
 */
package app.exceptions

import androidx.lifecycle.whenStarted
import com.example.gsm.ui.exceptions.ExceptionsDialog
import com.example.gsm.ui.exceptions.ExceptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ExceptionsDialogObserver(private val dialog: ExceptionsDialog) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope passed in is unused, and collection runs under the dialog's lifecycle.
     */
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // Runs the collection within the dialog's own lifecycle
        dialog.whenStarted {
            (dialog.viewModel.value as ExceptionsViewModel).exceptions.collectLatest { models ->
                dialog.adapter.submitList(models)
            }
        }
    }
}

/*
 * Runs logout and reports its Result through the view model: success emits Unit on mutableEvents,
 * and failure emits the error message, or an empty string, on mutableUiState.
 */
package app.settings.dialog

import com.example.gsm.ui.settings.SettingsViewModel

internal class SettingsLogoutTask(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.logoutUseCase.logout().fold(
            onSuccess = {
                viewModel.mutableEvents.emit(Unit)
            },
            onFailure = {
                viewModel.mutableUiState.emit(it.message ?: "")
            }
        )
    }
}

/*
 * Runs one password-change attempt for ChangePasswordViewModel, working on its state directly. It
 * checks that both new-password entries match, sets the loading flag, calls the use case, and
 * emits either the error text or a success message followed by a password-changed signal.
 */
package app.changepassword.observers

import com.example.gsm.ui.change_password.ChangePasswordViewModel
import com.example.gsm3.R

class ChangePasswordTask(
    private val newPassword: String,
    private val confirmPassword: String,
    private val viewModel: ChangePasswordViewModel,
    private val currentPassword: String
) {
    suspend operator fun invoke() {
        if (this.newPassword != confirmPassword) {
            viewModel.mutableEvents.emit(viewModel.app.getString(R.string.password_and_confirm_password_are_not_equal))
            // On a mismatch, loading is never set and the use case is not called.
            return
        }

        viewModel.isLoading.value = true

        val result = viewModel.changePasswordUseCase.changePassword(
            oldPassword = currentPassword,
            newPassword = newPassword
        )
        // A failure whose message is null emits an empty string.
        result.onFailure { error -> viewModel.mutableEvents.emit(error.message ?: "") }
            .onSuccess {
                viewModel.mutableEvents.emit(viewModel.app.getString(R.string.password_has_been_changed))
                viewModel.mutablePasswordChanged.emit(Unit)
            }

        viewModel.isLoading.value = false
    }
}

package app.changepassword.observers

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.example.gsm.ui.change_password.ChangePasswordFragment

class ClosingObserver(private val fragment: ChangePasswordFragment) {
    suspend operator fun invoke() {
        fragment.whenStarted {
            // Leaves the screen each time the view model signals that the password was changed.
            fragment.viewModel.passwordChanged.collect {
                // popBackStack returns false when nothing is left to pop; that result is ignored
                // here.
                fragment.findNavController().popBackStack()
            }
        }
    }
}

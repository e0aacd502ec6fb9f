/*
 * Shows each message from the view model's events flow as a short Snackbar on the fragment's root
 * view, collecting while the fragment is at least started.
 */
package app.changepassword.observers

import androidx.lifecycle.whenStarted
import com.example.gsm.ui.change_password.ChangePasswordFragment
import com.google.android.material.snackbar.Snackbar

class MessageObserver(private val fragment: ChangePasswordFragment) {
    suspend operator fun invoke() {
        fragment.whenStarted {
            fragment.viewModel.events.collect { message ->
                Snackbar.make(fragment.binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Listens for the settings view model's events while the fragment is started, and on every
 * emission ends the host activity and opens AuthActivity; the emitted value is ignored.
 */
package app.settings.dialog

import android.content.Intent
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.auth.AuthActivity
import com.example.gsm.ui.settings.SettingsFragment
import kotlinx.coroutines.flow.collectLatest

internal class SettingsAuthRedirectObserver(private val fragment: SettingsFragment) {
    suspend fun observe() {
        // whenStarted suspends this block whenever the fragment drops below STARTED, so no
        // navigation runs in the background.
        fragment.whenStarted {
            // After logout, close the settings screen and go back to sign-in
            fragment.viewModel.events.collectLatest {
                fragment.requireActivity().finish()
                val intent = Intent(fragment.requireContext(), AuthActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}

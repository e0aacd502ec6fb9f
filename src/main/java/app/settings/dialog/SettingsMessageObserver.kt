/*
 * Shows each string from the settings view model's uiState as a short toast, collecting only while
 * the fragment is at least started.
 */
package app.settings.dialog

import android.widget.Toast
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.settings.SettingsFragment
import kotlinx.coroutines.flow.collectLatest

internal class SettingsMessageObserver(private val fragment: SettingsFragment) {
    suspend fun observe() {
        fragment.whenStarted {
            fragment.viewModel.uiState.collectLatest {
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

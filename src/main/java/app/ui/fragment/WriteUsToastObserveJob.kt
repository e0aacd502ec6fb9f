/*
 * Shows each message from the write-us view model events as a short Toast, pausing collection
 * while the fragment is below the started state.
 */
package app.ui.fragment

import android.widget.Toast
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.support.WriteUsFragment

class WriteUsToastObserveJob(
    private val fragment: WriteUsFragment,
) {

    suspend fun observe() {
        fragment.whenStarted {
            fragment.viewModel.events.collect { message ->
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Shows each message from the fragment's view model events as a short Toast, pausing collection
 * while the fragment is below the started state.
 */
package app.ui.fragment

import android.widget.Toast
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.support.SupportFragment

class SupportObserveJob(
    private val fragment: SupportFragment,
) {

    suspend fun observe() {
        fragment.whenStarted {
            fragment.viewModel.events.collect { message ->
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

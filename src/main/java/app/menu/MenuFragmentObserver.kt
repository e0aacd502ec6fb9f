/*
 * Shows each event string from the fragment's view model as a short toast, and collection pauses
 * whenever the fragment drops below started.
 */
package app.menu

import android.widget.Toast
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.menu.MenuFragment
import kotlinx.coroutines.flow.collectLatest

class MenuFragmentObserver(private val fragment: MenuFragment) {

    suspend fun observe() {
        // Runs the collection within the fragment's own lifecycle
        fragment.whenStarted {
            fragment.viewModel.eventFlow.collectLatest { event ->
                Toast.makeText(fragment.requireContext().applicationContext, event, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

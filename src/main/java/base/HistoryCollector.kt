package base

import adapters.CallHistoryAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.domain.models.PersonData
import com.example.gsm.ui.call_history.CallHistoryFragment
import com.example.gsm.ui.call_history.CallHistoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Feeds each call-history list into the fragment's adapter while its view is started; the view
 * model's flow stops five seconds after the screen goes away.
 */
class HistoryCollector(private val fragment: CallHistoryFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel.value as CallHistoryViewModel
        // Collection stops when the view drops below STARTED and starts a fresh collect when it is
        // started again; it ends with the view's lifecycle.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.callHistory.collect { calls ->
                @Suppress("UNCHECKED_CAST")
                (fragment.adapter.value as CallHistoryAdapter).submitList(calls as List<PersonData>)
            }
        }
    }
}

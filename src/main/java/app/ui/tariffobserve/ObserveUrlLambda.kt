/*
 * Turns each URL emitted by the view model's eventFlow into navigation through the urlIntent
 * direction. Collection runs only while the fragment is at least STARTED, so navigation never
 * starts from a stopped fragment.
 */
package app.ui.tariffobserve

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.example.gsm.ui.tariff_plans.TariffPlansFragment
import com.example.gsm.ui.tariff_plans.TariffPlansFragmentDirections

class ObserveUrlLambda(private val fragment: TariffPlansFragment) {
    suspend operator fun invoke() {
        fragment.whenStarted {
            fragment.viewModel.eventFlow.collect { url: String ->
                val action = TariffPlansFragmentDirections.urlIntent(url)
                fragment.findNavController().navigate(action)
            }
        }
    }
}

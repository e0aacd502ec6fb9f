/*
 * Shows each error message from the fragment's view model as a short toast, collecting errorFlow
 * only while the fragment's lifecycle is at least STARTED.
 */
package app.ui.tariffobserve

import android.widget.Toast
import androidx.lifecycle.whenStarted
import com.example.gsm.ui.tariff_plans.TariffPlansFragment

class ObserveTariffErrorsLambda(private val fragment: TariffPlansFragment) {
    suspend operator fun invoke() {
        fragment.whenStarted {
            fragment.viewModel.errorFlow.collect { message: String ->
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

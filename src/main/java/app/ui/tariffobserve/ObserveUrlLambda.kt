package app.ui.tariffobserve

import androidx.activity.q_2
import androidx.lifecycle.a0_2
import com.example.gsm.ui.tariff_plans.TariffPlansFragment
import com.example.gsm.ui.tariff_plans.TariffPlansFragmentDirections
import e5.a_2

class ObserveUrlLambda(private val fragment: TariffPlansFragment) {
    suspend operator fun invoke() {
        // Collects eventFlow for the fragment; each url it emits triggers navigation.
        a0_2.a(fragment) {
            a_2.f(fragment.viewModel.eventFlow) { url: String ->
                val action = TariffPlansFragmentDirections.urlIntent(url)
                // Navigates with the generated urlIntent action, passing the url as its argument.
                q_2.q(fragment).l(action)
            }
        }
    }
}

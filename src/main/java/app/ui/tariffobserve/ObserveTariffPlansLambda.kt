package app.ui.tariffobserve

import android.widget.Toast
import androidx.lifecycle.a0_2
import com.example.gsm.ui.tariff_plans.TariffPlansFragment
import e5.a_2

class ObserveTariffPlansLambda(private val fragment: TariffPlansFragment) {
    suspend operator fun invoke() {
        // Collects errorFlow for the fragment and shows each message as a short toast.
        a0_2.a(fragment) {
            a_2.f(fragment.viewModel.errorFlow) { message: String ->
                Toast.makeText(fragment.k0(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

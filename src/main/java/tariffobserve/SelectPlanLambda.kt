package tariffobserve

import com.example.domain.models.TariffPlan
import com.example.gsm.ui.tariff_plans.TariffPlansViewModel
import com.example.gsm3.R

class SelectPlanLambda(private val model: TariffPlansViewModel, private val plan: TariffPlan) {
    suspend operator fun invoke() {
        // Buys the plan; the repository stores the new request count, the outcome is shown as a toast.
        model.configSource.execute(plan).onSuccess {
            model.errorChannel.emit(model.application.getString(R.string.plan_purchased))
        }.onFailure {
            it.message?.let { message -> model.errorChannel.emit(message) }
        }
    }
}

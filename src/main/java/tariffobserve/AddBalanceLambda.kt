package tariffobserve

import com.example.gsm.ui.tariff_plans.TariffPlansViewModel

class AddBalanceLambda(private val model: TariffPlansViewModel, private val amount: Double) {
    suspend operator fun invoke() {
        // Asks for a top-up; the payment page address goes to eventFlow, a failure to errorFlow.
        model.settingsSource.execute(amount).onSuccess {
            model.eventChannel.emit(it)
        }.onFailure {
            // A failure with no message is dropped, and nothing reaches errorChannel.
            it.message?.let { message -> model.errorChannel.emit(message) }
        }
    }
}

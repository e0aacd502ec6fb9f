package calldetails

import com.example.gsm.ui.call_details.CallInformationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads what the dialog shows for the view model's number: the stored person record, the country
 * (shown by the country observer) and the operator and region. A failed lookup goes to
 * _errorMessage and leaves the later values unset.
 */
class LoadCallInfoCoroutine(private val viewModel: CallInformationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val phone = viewModel.phoneNumber
        try {
            // Each value is published as soon as it arrives, so observers may see the person
            // before the country.
            viewModel._personData.value = viewModel.personUseCase.execute(phone)
            viewModel._country.value = viewModel.countryUseCase.execute(phone)
            viewModel._region.value = viewModel.regionUseCase.execute(phone)
        } catch (e: Exception) {
            // The message may be null, so the error value can become null.
            viewModel._errorMessage.value = e.message
        }
    }
}

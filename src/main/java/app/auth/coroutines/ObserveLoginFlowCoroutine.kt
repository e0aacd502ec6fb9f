package app.auth.coroutines

import com.example.gsm.ui.auth.AuthActivity
import kotlinx.coroutines.flow.collectLatest

/** Observa AuthViewModel.loggedInEvents y navega cuando hay login/registro exitoso. */
internal suspend fun ObserveLoginFlowCoroutine(activity: AuthActivity) {
    with(activity) {
        // Any event navigates, whatever its value; collectLatest cancels an unfinished earlier
        // handler.
        viewModel.loggedInEvents.collectLatest { navigateToMain(activity) }
    }
}

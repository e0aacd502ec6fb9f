package app.auth.coroutines

import com.example.gsm.ui.auth.AuthActivity
import kotlinx.coroutines.flow.collectLatest

/** Recoge mensajes desde AuthViewModel.messages y muestra toast. Llegan mensajes de éxito (nueva contraseña enviada) o de error. */
internal suspend fun CollectToastFlowCoroutine(activity: AuthActivity) {
    with(activity) {
        // Each message becomes a toast; an empty string still shows a blank toast.
        viewModel.messages.collectLatest { showToast(activity, it) }
    }
}

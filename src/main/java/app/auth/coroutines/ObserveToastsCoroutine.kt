package app.auth.coroutines

import androidx.lifecycle.whenStarted
import com.example.gsm.ui.auth.AuthActivity

/** Corutina de observación de toasts del ciclo de vida. Escucha mensajes desde AuthViewModel. Solo activa durante STARTED. */
internal suspend fun ObserveToastsCoroutine(activity: AuthActivity) {
    // Messages are collected only while STARTED; collection pauses when the activity stops.
    activity.whenStarted { CollectToastFlowCoroutine(activity) }
}

package app.auth.coroutines

import androidx.lifecycle.whenStarted
import com.example.gsm.ui.auth.AuthActivity

/** Corutina de observación de estado de autenticación del ciclo de vida. Usa whenStarted. */
internal suspend fun ObserveAuthStateCoroutine(activity: AuthActivity) {
    // Collection runs only while the activity is STARTED, pauses when it stops and is cancelled on
    // destroy.
    activity.whenStarted { ObserveLoginFlowCoroutine(activity) }
}

package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel

/** Corutina de login o registro. Ejecuta el caso de uso correspondiente según visible y emite éxito al eventChannel o el mensaje de error al navChannel. */
internal suspend fun LoginOrRegisterCoroutine(model: AuthViewModel, email: String, password: String) {
    // Only visible == true selects registration; false or null runs login.
    val result = if (model.visible.value == true) model.registerUseCase(email, password) else model.loginUseCase(email, password)
    // A failure without a message emits an empty string, giving a blank toast.
    if (result.isSuccess) model.eventChannel.emit(Unit) else model.navChannel.emit(result.exceptionOrNull()?.message.orEmpty())
}

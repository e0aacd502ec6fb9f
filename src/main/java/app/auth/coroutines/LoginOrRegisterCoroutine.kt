package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel

/** Corutina de login o registro. Ejecuta el caso de uso correspondiente según registerMode y emite éxito al loggedInChannel o el mensaje de error al messageChannel. */
internal suspend fun LoginOrRegisterCoroutine(model: AuthViewModel, email: String, password: String) {
    // Only registerMode == true selects registration; false or null runs login.
    val result = if (model.registerMode.value == true) model.registerUseCase(email, password) else model.loginUseCase(email, password)
    // A failure without a message emits an empty string, giving a blank toast.
    if (result.isSuccess) model.loggedInChannel.emit(Unit) else model.messageChannel.emit(result.exceptionOrNull()?.message.orEmpty())
}

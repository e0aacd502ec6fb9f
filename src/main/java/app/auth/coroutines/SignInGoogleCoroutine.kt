package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel

/** Corutina de login con Google. Llama al caso de uso y emite éxito al eventChannel o error al navChannel. */
internal suspend fun SignInGoogleCoroutine(model: AuthViewModel, serverAuthCode: String) {
    val result = model.signInUseCase(serverAuthCode)
    // Success only signals navigation; the error message, empty if absent, becomes a toast.
    if (result.isSuccess) model.eventChannel.emit(Unit) else model.navChannel.emit(result.exceptionOrNull()?.message.orEmpty())
}

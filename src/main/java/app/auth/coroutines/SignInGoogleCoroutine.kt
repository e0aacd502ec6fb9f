package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel

/** Corutina de login con Google. Llama al caso de uso y emite éxito al loggedInChannel o error al messageChannel. */
internal suspend fun SignInGoogleCoroutine(model: AuthViewModel, serverAuthCode: String) {
    val result = model.signInUseCase(serverAuthCode)
    // Success only signals navigation; the error message, empty if absent, becomes a toast.
    if (result.isSuccess) model.loggedInChannel.emit(Unit) else model.messageChannel.emit(result.exceptionOrNull()?.message.orEmpty())
}

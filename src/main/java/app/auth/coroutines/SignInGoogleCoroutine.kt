package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel

/** Corutina de login con Google. Llama al caso de uso y emite éxito al loggedInChannel o error al messageChannel. */
internal suspend fun SignInGoogleCoroutine(model: AuthViewModel, idToken: String) {
    val r = model.signInUseCase(idToken)
    // Success only signals navigation; the error message, empty if absent, becomes a toast.
    if (r.isSuccess) model.loggedInChannel.emit(Unit) else model.messageChannel.emit(r.exceptionOrNull()?.message.orEmpty())
}

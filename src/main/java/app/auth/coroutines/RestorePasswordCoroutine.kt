package app.auth.coroutines

import com.example.gsm.ui.auth.AuthViewModel
import com.example.gsm3.R

/** Corutina de restauración de contraseña. Valida email vacío, llama al caso de uso de restauración y emite el resultado como toast. */
internal suspend fun RestorePasswordCoroutine(model: AuthViewModel, email: String) {
    // Only a zero-length email is rejected here; whitespace-only input still reaches the use case.
    if (email.isEmpty()) { model.messageChannel.emit(model.app.getString(R.string.enter_email)); return }
    val result = model.restorePasswordUseCase(email)
    // Success and failure both go to messageChannel, so either outcome surfaces as a toast.
    if (result.isSuccess) model.messageChannel.emit(model.app.getString(R.string.new_password_sent_to_email)) else model.messageChannel.emit(result.exceptionOrNull()!!.message.orEmpty())
}

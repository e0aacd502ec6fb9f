/*
 * Sends the query to the promo-code use case and only a failure emits its message, while success
 * emits nothing.
 */
package app.menu

import com.example.gsm.ui.menu.MenuViewModel

class PromoCodeActivation(private val model: MenuViewModel, private val query: String) {

    suspend fun activate() {
        val result = model.activatePromoCodeUseCase.execute(query)
        if (result.isFailure) {
            model.eventChannel.emit(result.exceptionOrNull()?.message.orEmpty())
        }
    }
}

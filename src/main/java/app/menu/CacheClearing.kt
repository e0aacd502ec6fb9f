/*
 * Runs the cache-clearing use case, then emits a success text, the failure's message, or a fixed
 * fallback on the event channel.
 */
package app.menu

import com.example.gsm.ui.menu.MenuViewModel

class CacheClearing(private val model: MenuViewModel) {

    suspend fun clear() {
        val result = model.clearCacheUseCase.execute()
        if (result.isSuccess)
            model.eventChannel.emit("Кэш очищен")
        else
            model.eventChannel.emit(result.exceptionOrNull()?.message ?: "Не удалось очистить кэш")
    }
}

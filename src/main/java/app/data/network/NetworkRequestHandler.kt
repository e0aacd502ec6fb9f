package app.data.network

import app.data.source.AppException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/**
 * Runs one remote operation and hands back its outcome as a Result. An AppException is kept as
 * it is, so callers can tell it apart; any other failure gets the operation's label in its message.
 */
class NetworkRequestHandler @Inject constructor() {
    suspend fun <T> request(label: String, block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: AppException) {
        Result.failure(e)
    } catch (e: Exception) {
        Result.failure(Exception("$label: ${e.message}", e))
    }
}

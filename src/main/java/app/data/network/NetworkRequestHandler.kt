package app.data.network

import app.data.source.AppException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Runs one remote operation and hands back its outcome as a Result. An AppException is kept as
 * it is, so callers can tell it apart; any other failure gets the operation's label in its message,
 * followed by the server's own text ({"detail": ...}) when an HTTP error carries one.
 */
class NetworkRequestHandler @Inject constructor() {
    /**
     * Returns Result.success with the block's value, or Result.failure; other exceptions never
     * reach the caller.
     */
    suspend fun <T> request(label: String, block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: AppException) {
        Result.failure(e)
    } catch (e: HttpException) {
        // Reading errorBody consumes it. A missing or non-JSON body throws inside runCatching and
        // gives null. A missing key gives "", so the HTTP message is used.
        val detail = runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()).optString("detail") }
            .getOrNull()
        // For example, label "getRates" with body {"detail":"Bad plan"} gives "getRates: Bad
        // plan".
        Result.failure(Exception("$label: ${detail?.takeIf { it.isNotBlank() } ?: e.message}", e))
    } catch (e: Exception) {
        Result.failure(Exception("$label: ${e.message}", e))
    }
}

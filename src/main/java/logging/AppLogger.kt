package logging

import android.util.Log

/** The app's debug log, written to logcat under the tag "GSM". */
object AppLogger {
    class Logger {
        fun log(message: String) {
            Log.d("GSM", message)
        }
    }

    @JvmField
    val logger = Logger()

    /**
     * log and d do the same thing; both go through logger at debug level.
     */
    @JvmStatic
    fun log(message: String) = logger.log(message)

    @JvmStatic
    fun d(message: String) = logger.log(message)
}

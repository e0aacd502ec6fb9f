/*
 * Checks the update server for a newer app build and, if there is one, asks the user whether to
 * install it. The version file is fetched on the IO dispatcher and reduced to a (code, name) pair
 * or null. The dialog is then shown on the main thread. Its confirm button hands this object to
 * DownloadClickListener, which reads the activity and server fields.
 */
package updater

import android.app.Activity
import android.app.AlertDialog
import com.example.gsm.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class AppUpdater(activity: MainActivity) {

    val activity: Activity = activity

    /** The update server; the system property "gsm.update.url" replaces it (e.g. with a local stand-in). */
    val server: String = System.getProperty("gsm.update.url", "https://nimbus-updates.example/")

    suspend fun checkForUpdate() {
        try {
            // Any failure here yields null: a non-200 status, an unreadable body, malformed JSON
            // or a missing versionCode. The elvis return then ends the check without a dialog.
            val info = withContext(Dispatchers.IO) {
                val url = URL(server + "static/version.json")
                var conn: HttpURLConnection? = null
                return@withContext try {
                    conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connectTimeout = 10_000
                    conn.readTimeout = 10_000
                    if (conn.responseCode != HttpURLConnection.HTTP_OK) return@withContext null
                    val json = conn.inputStream.bufferedReader().use { it.readText() }
                    val obj = JSONObject(json)
                    // versionCode is required, since getInt throws without it, while versionName
                    // may be absent.
                    obj.getInt("versionCode") to obj.optString("versionName", "")
                } catch (_: Exception) {
                    null
                } finally {
                    // This runs on every path, including the early null return for a bad status.
                    conn?.disconnect()
                }
            } ?: return

            val (serverCode, serverName) = info
            // For example, a code of 17 shows the dialog, while 16 or anything lower ends the
            // check silently.
            if (serverCode <= 16) return // нет обновления

            // Показываем диалог в главном потоке
            withContext(Dispatchers.Main) {
                AlertDialog.Builder(activity)
                    .setTitle("Обновление")
                    .setMessage("Доступна новая версия $serverName. Установить обновление?")
                    .setPositiveButton("Обновить", DownloadClickListener(this@AppUpdater))
                    .setNegativeButton("Позже", null)
                    .setCancelable(true)
                    .show()
            }
        } catch (_: Exception) {
            // глушим ошибки — тихая проверка
        }
    }
}

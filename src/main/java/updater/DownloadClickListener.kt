/*
 * Handles the confirm button of the update dialog. It first makes sure the app may install
 * packages. It then queues the apk download with the system DownloadManager and registers a
 * DownloadCompleteReceiver for the completion broadcast. The receiver gets the download id and the
 * AppUpdater. The URL comes from the updater's server, and the file is always saved under one
 * fixed name in the app's external Downloads folder.
 */
package updater

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import compat.ReceiverCompat
import java.io.File

class DownloadClickListener(val updater: AppUpdater) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = updater.activity
        // Разрешения (Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            Toast.makeText(activity, "Разрешите установку из этого источника", Toast.LENGTH_LONG).show()
            activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}")))
            return
        }
        val downloadsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val apkFile = File(downloadsDir, "nimbus.apk")
        // Any apk left from an earlier download is removed first, so the file at this path comes
        // only from the new request.
        if (apkFile.exists()) apkFile.delete()
        Toast.makeText(activity, "Загрузка обновления...", Toast.LENGTH_SHORT).show()
        val downloadUrl = updater.server + "tech_supp/download_file/"
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle("Обновление Nimbus")
            .setDescription("Загрузка обновления...")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "nimbus.apk")
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)
        val receiver = DownloadCompleteReceiver(downloadId, updater)
        // On Android 13 and later, registration goes through ReceiverCompat. Older versions use
        // the activity's own registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(activity, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        } else {
            activity.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }
}

package push

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper.getMainLooper
import android.provider.Settings
import com.example.gsm.ui.MainActivity
import com.example.gsm3.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import update.UpdateStub
import updater.AppUpdater

@RunWith(RobolectricTestRunner::class)
class StartupRequestsTest {
    private val server = UpdateStub(0).also { System.setProperty("gsm.update.url", it.url()) }

    @After
    fun tearDown() = server.stop()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        server.publish(17, "1.17", byteArrayOf(1, 2, 3))
        val activity = launch()
        repeat(200) {
            if (ShadowAlertDialog.getLatestAlertDialog() == null) Thread.sleep(25)
            shadowOf(getMainLooper()).idle()
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.contains("1.17"))
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()

        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        val request = shadowOf(downloads.getRequest(1))
        assertEquals(server.url() + "tech_supp/download_file/", request.uri.toString())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        shadowOf(getMainLooper()).idle()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://downloads/all_downloads/1", install.dataString)
    }

    @Test
    fun sameVersionOffersNothing() {
        server.publish(16, "1.16", byteArrayOf(1))
        runBlocking { AppUpdater(launch()).checkForUpdate() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun permissionResultExplainsADenialOrGoesOnToBatteryOptimisation() {
        val activity = launch()
        val asked = shadowOf(activity).lastRequestedPermission
        val answer = { result: Int ->
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { result })
        }
        answer(PERMISSION_DENIED)
        assertEquals(activity.getString(R.string.permissions_required), ShadowToast.getTextOfLatestToast())
        answer(PERMISSION_GRANTED)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
    }
}

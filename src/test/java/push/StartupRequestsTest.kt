package push

import android.app.Activity
import android.app.DownloadManager
import android.app.role.RoleManager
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import update.UpdateStub
import updater.AppUpdater

@RunWith(RobolectricTestRunner::class)
class StartupRequestsTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, set before any
     * activity launches.
     */
    private val server = UpdateStub(0).also { System.setProperty("gsm.update.url", it.url()) }

    @After
    fun tearDown() = server.stop()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        // 17 is one above the version the same-version test publishes as 16.
        server.publish(17, "1.17", byteArrayOf(1, 2, 3))
        val activity = launch()
        // The update check runs off the main thread; sleeping stops once the dialog shows, but
        // idling continues.
        repeat(200) {
            if (ShadowAlertDialog.getLatestAlertDialog() == null) Thread.sleep(25)
            shadowOf(getMainLooper()).idle()
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.contains("1.17"))
        // With installs allowed the positive button goes straight to the download.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()

        val downloads = activity.getSystemService(DownloadManager::class.java)!!
        val id = downloads.query(DownloadManager.Query()).use {
            assertTrue(it.moveToFirst())
            assertEquals(server.url() + "tech_supp/download_file/", it.getString(it.getColumnIndex(DownloadManager.COLUMN_URI)))
            it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID))
        }
        shadowOf(shadowOf(downloads).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        // Drops earlier starts so the next one read is the installer intent.
        shadowOf(activity).clearNextStartedActivities()
        // Sent with the download's id, as the download manager would on completion.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(getMainLooper()).idle()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://downloads/all_downloads/$id", install.dataString)
    }

    @Test
    fun sameVersionOffersNothing() {
        server.publish(16, "1.16", byteArrayOf(1))
        // Awaited directly, so a missing dialog means no offer rather than a late one.
        runBlocking { AppUpdater(launch()).checkForUpdate() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * The activity asks for permissions on launch; that request is answered with the same result
     * for every permission.
     */
    private fun answerPermissions(result: Int) = launch().also { activity ->
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity).clearNextStartedActivities()
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { result })
    }

    @Test
    fun permissionResultExplainsADenialOrGoesOnToBatteryOverlayAndScreeningRequests() {
        val denied = answerPermissions(PERMISSION_DENIED)
        assertEquals(denied.getString(R.string.permissions_required), ShadowToast.getTextOfLatestToast())
        val granted = shadowOf(answerPermissions(PERMISSION_GRANTED))
        // Drains every started activity; their order is not fixed, so they are compared sorted.
        val started = generateSequence { granted.nextStartedActivity }.toList()
        assertEquals(listOf(RoleManager.ACTION_REQUEST_ROLE, Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).sorted(), started.mapNotNull { it.action }.sorted())
        // Cancelling the screening role request must explain why the role is needed.
        granted.receiveResult(started.first { it.action == RoleManager.ACTION_REQUEST_ROLE }, Activity.RESULT_CANCELED, null)
        assertEquals(denied.getString(R.string.call_screening_role_required), ShadowToast.getTextOfLatestToast())

        // Once the overlay permission and the role are held, neither is asked again.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(denied.getSystemService(RoleManager::class.java)!!).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        val held = shadowOf(answerPermissions(PERMISSION_GRANTED))
        assertEquals(listOf(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), generateSequence { held.nextStartedActivity }.map { it.action }.toList())
    }
}

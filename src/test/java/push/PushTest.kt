/*
 * Delivers messages straight to MyFirebaseMessagingService.onMessageReceived and inspects what the
 * shadow NotificationManager recorded. A message with a notification payload must post exactly one
 * notification, on channel FIREBASE, whose tap opens MainActivity. A data-only message must post
 * none.
 */
package push

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.example.gsm.services.MyFirebaseMessagingService
import com.example.gsm.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Created per test instance; the shadow NotificationManager records each notification the
     * service posts.
     */
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    private val notifications = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun notificationMessageShowsANotificationOpeningTheMainScreen() {
        // The gcm.notification keys give the message a notification part with a title and body,
        // which the data-only message below lacks.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.notification.e" to "1", "gcm.notification.title" to "Акция", "gcm.notification.body" to "+10 запросов")))
        // single() fails if no notification, or more than one, was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("FIREBASE", shown.channelId)
        assertEquals("Акция", shadowOf(shown).contentTitle)
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("k", "v").build())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

package calls

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.EXTRA_STATE_IDLE
import android.telephony.TelephonyManager.EXTRA_STATE_RINGING
import android.view.View
import app.di.GsmComponent
import app.settings.SharedPreferencesStore
import backend.BackendStub
import com.android.internal.telecom.ICallScreeningAdapter
import com.example.domain.models.PersonDataStatus
import com.example.gsm.GSMApp
import com.example.gsm.services.FloatingWindow
import com.example.gsm.services.ScreeningService
import com.example.gsm3.R
import java.lang.reflect.Proxy
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CallsTest {
    private val known = "+7 916 123-45-67"
    private lateinit var backend: BackendStub
    private val app get() = RuntimeEnvironment.getApplication() as GSMApp
    private val component get() = app.generatedComponent() as GsmComponent
    private val prefs get() = SharedPreferencesStore(app)

    @Before
    fun setUp() {
        backend = BackendStub(0, Path.of("stubs/backend/data"))
        System.setProperty("gsm.backend.url", backend.url())
        runBlocking { component.authRepository.get().register("calls@test.example", "secret") }
    }

    @After
    fun tearDown() = backend.stop()

    private fun phoneState(state: String, number: String? = null) = send(
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(25)
            shadowOf(getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** The window the receiver's intent starts, once its lookup has finished. */
    private fun window(intent: Intent): FloatingWindow {
        val service = Robolectric.buildService(FloatingWindow::class.java, intent).create().startCommand(0, 1).get()
        waitFor { service.binding!!.progressBar.visibility == View.GONE }
        return service
    }

    @Test
    fun ringingKnownNumberShowsThePersonAndIdleStopsTheWindow() {
        phoneState(EXTRA_STATE_RINGING, known)
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingWindow::class.java.name, started.component!!.className)
        assertEquals(known, started.getStringExtra("PHONE_NUMBER"))
        assertTrue(started.getBooleanExtra("INCOMING", false))
        val card = window(started).binding!!
        assertTrue(card.name1.text.startsWith("Иванов Иван Иванович"))
        assertEquals(View.VISIBLE, card.name2.visibility)

        phoneState(EXTRA_STATE_IDLE)
        assertEquals(FloatingWindow::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(prefs.callPhone)
    }

    @Test
    fun ringingUnknownNumberShowsNoInfo() {
        phoneState(EXTRA_STATE_RINGING, "+7 900 000-00-01")
        val card = window(shadowOf(app).nextStartedService).binding!!
        assertEquals(app.getString(R.string.no_info_probably_scam), card.name1.text.toString())
    }

    @Test
    fun exceptionNumberIsStoredAndOpensNoWindow() {
        prefs.addPhoneException(known)
        phoneState(EXTRA_STATE_RINGING, known)
        assertNull(shadowOf(app).nextStartedService)
        val repository = component.repository.get()
        waitFor { runBlocking { repository.getLocalInfoByPhoneNumber(known) }?.personDataStatus == PersonDataStatus.EXCEPTION }
    }

    @Test
    fun outgoingCallOpensTheWindowExceptForServiceCodes() {
        send(Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "*100#"))
        assertNull(shadowOf(app).nextStartedService)
        send(Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, known))
        val started = shadowOf(app).nextStartedService
        assertEquals(known, started.getStringExtra("PHONE_NUMBER"))
        assertFalse(started.getBooleanExtra("INCOMING", true))
        assertEquals(known, prefs.callPhone)
        // Answered: the window closes only when the setting asks for it (2).
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertNull(shadowOf(app).nextStoppedService)
        prefs.closeFloatingWindow = 2
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertEquals(FloatingWindow::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun screenedCallNumberIsStoredAndEveryCallIsAnswered() {
        val service = Robolectric.buildService(ScreeningService::class.java).create().get()
        // Telecom's side of the binding: records each response the service gives.
        val responses = mutableListOf<String>()
        ReflectionHelpers.setField(service, "mCallScreeningAdapter", Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ICallScreeningAdapter::class.java)) { _, method, _ -> responses += method.name; null })
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:*100")).build())
        assertNull(prefs.callPhone)
        // A private number comes with no handle.
        service.onScreenCall(CallDetailsBuilder.newBuilder().build())
        assertNull(prefs.callPhone)
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", known, null)).build())
        assertEquals(known, prefs.callPhone)
        assertEquals(List(3) { "onScreeningResponse" }, responses)
    }

    @Test
    fun closingTheWindowMidLookupShowsAndSavesNothing() {
        val controller = Robolectric.buildService(FloatingWindow::class.java,
            Intent().putExtra("PHONE_NUMBER", known).putExtra("INCOMING", true)).create().startCommand(0, 1)
        val card = controller.get().binding!!
        controller.destroy()
        waitFor { card.progressBar.visibility == View.GONE }
        assertNotEquals(app.getString(R.string.info_not_found), card.name1.text.toString())
        assertNull(runBlocking { component.repository.get().getLocalInfoByPhoneNumber(known) })
    }
}

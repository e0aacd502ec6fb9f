/*
 * Checks the call-history screen and its call-details dialog against rows written straight into
 * the application's own local data source, so the screens and the test share one store. Rows reach
 * the list asynchronously, so each check idles the main looper in short rounds until the screen
 * has caught up. One test checks that the list keeps only calls since yesterday, newest first, and
 * updates when a row is added. The other opens a call's dialog, checks every field it shows and
 * closes it again.
 */
package history

import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.GsmComponent
import app.settings.SharedPreferencesStore
import com.example.domain.models.Job
import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus
import com.example.domain.models.PhoneData
import com.example.gsm.GSMApp
import com.example.gsm.ui.MainActivity
import com.example.gsm.ui.call_details.CallInformationDialog
import com.example.gsm.ui.call_history.CallHistoryFragment
import com.example.gsm3.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Taken from the application's GsmComponent, so rows saved here land in the same store the
     * screens read.
     */
    private val local = (RuntimeEnvironment.getApplication() as GSMApp).generatedComponent().let { it as GsmComponent }.localDataSource.get()
    private val now = System.currentTimeMillis()
    private lateinit var host: NavHostFragment

    // Room answers on its own threads; the main looper is idled until the screen has caught up.
    private fun idleUntil(check: () -> Boolean) {
        // Runs at most 100 rounds of 20 ms, about two seconds. If check never passes it returns
        // quietly, and the following assertion reports the failure.
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /**
     * Each row is HAS_DATA with two tags, one job, a call at time, and an earlier call one hour
     * (3_600_000 ms) before it.
     */
    private fun save(phone: String, time: Long, people: List<PhoneData> = listOf()) = runBlocking {
        local.savePersonData(PersonData(phone, people, "Мошенник", "Доставка", listOf(Job("Курьер", "Иванов Иван")),
            time, listOf(time - 3_600_000), PersonDataStatus.HAS_DATA))
    }

    private fun openHistory(): CallHistoryFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.callHistoryFragment)
        shadowOf(getMainLooper()).idle()
        return host.childFragmentManager.fragments.last() as CallHistoryFragment
    }

    private fun phones(f: CallHistoryFragment) = f.binding.rvCalls.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvPhone)!!.text.toString() }
    }

    @Test
    fun listsCallsSinceYesterdayNewestFirstAndFollowsTheTable() {
        // Three days back falls outside the since-yesterday window, so only the one-minute-old
        // call shows. The third row, saved after the screen opens, must appear on top without
        // reopening it.
        save("79000000001", now - 3 * 86_400_000L)
        save("79000000002", now - 60_000)
        val history = openHistory()
        idleUntil { phones(history).isNotEmpty() }
        assertEquals(listOf("79000000002"), phones(history))
        save("79000000003", now)
        idleUntil { phones(history).size == 2 }
        assertEquals(listOf("79000000003", "79000000002"), phones(history))
    }

    @Test
    fun tappingACallShowsItsInformationAndTheButtonClosesIt() {
        save("79161234567", now, listOf(PhoneData("Иванов Иван", "12.03.1981")))
        // A colour override for the name lines, expected on name1 in the dialog.
        SharedPreferencesStore(RuntimeEnvironment.getApplication()).secondBlockFontColor1 = "#123456"
        val history = openHistory()
        idleUntil { phones(history).isNotEmpty() }
        history.binding.rvCalls.getChildAt(0).performClick()
        lateinit var dialog: CallInformationDialog
        // The dialog comes on top before its region is filled, so the wait covers both. Until the
        // dialog appears, the as? cast ends the check with false.
        idleUntil {
            dialog = host.childFragmentManager.fragments.last() as? CallInformationDialog ?: return@idleUntil false
            dialog.binding.callInfo.region.text.isNotEmpty()
        }
        val info = dialog.binding.callInfo
        // Formats a timestamp with the pattern the call-times list is expected to use, in the
        // default locale.
        val time = { t: Long -> SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(t)) }
        assertEquals("79161234567", info.phoneNumberView.text.toString())
        assertEquals("Иванов Иван, 12.03.1981", info.name1.text.toString())
        assertEquals(Color.parseColor("#123456"), info.name1.currentTextColor)
        // The dialog window is 90% of the screen width; on a 1080-pixel screen, 1080 * 0.9 = 972.
        assertEquals((dialog.resources.displayMetrics.widthPixels * 0.9).toInt(), dialog.dialog!!.window!!.attributes.width)
        assertEquals("Мошенник, Доставка", info.tags.text.toString())
        // Tags are joined with a comma, a job shows as position, dash, name, and call times run
        // newest first, one per line.
        assertEquals("Курьер — Иванов Иван", info.jobs.text.toString())
        assertTrue(info.callTimes.text.contains(time(now) + "\n" + time(now - 3_600_000)))
        // Country and operator come from the number itself, since the saved row holds neither.
        assertEquals("Россия", info.country.text.toString())
        assertEquals("МТС", info.operator.text.toString())
        assertEquals(View.VISIBLE, info.region.visibility)
        // btnClose dismisses the dialog, leaving the history fragment on top again.
        dialog.requireView().findViewById<View>(R.id.btnClose)!!.performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(host.childFragmentManager.fragments.last() is CallHistoryFragment)
    }
}

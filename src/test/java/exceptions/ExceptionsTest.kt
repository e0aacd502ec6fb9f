/*
 * Drives the phone-number exceptions dialog inside MainActivity. Numbers in SharedPreferencesStore
 * show as 11-digit rows in its RecyclerView, clicking a row removes that number, and the
 * manual-entry PhoneNumberDialog adds a typed number. Each test builds the activity, navigates to
 * exceptionsDialog and idles the main looper before reading the topmost child fragment. The last
 * test checks PhoneNumberTextWatcher on a bare EditText.
 */
package exceptions

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.settings.SharedPreferencesStore
import com.example.gsm.ui.MainActivity
import com.example.gsm.ui.exceptions.ExceptionsDialog
import com.example.gsm.ui.exceptions.PhoneNumberDialog
import com.example.gsm3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import text.PhoneNumberTextWatcher

@RunWith(RobolectricTestRunner::class)
class ExceptionsTest {
    private val store = SharedPreferencesStore(RuntimeEnvironment.getApplication())
    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * Returns the last fragment in the nav host's child manager, cast to T. Callers idle first so
     * the navigation or dialog has been committed; a fragment of the wrong type throws
     * ClassCastException.
     */
    private inline fun <reified T : DialogFragment> top(): T = host.childFragmentManager.fragments.last() as T

    private fun open(): ExceptionsDialog {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.exceptionsDialog)
        idle()
        return top()
    }

    /**
     * Reads only the rows that are laid out, and treats each item view as a TextView; rows
     * scrolled off screen would not be counted.
     */
    private fun rows(d: ExceptionsDialog) = d.binding.rvExceptions.let { rv ->
        (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsStoredNumbersAndFollowsChanges() {
        store.addPhoneException("+7 900 111-22-33")
        val dialog = open()
        // A number stored as +7 900 111-22-33 is shown as 79001112233.
        assertEquals(listOf("79001112233"), rows(dialog))
        store.addPhoneException("8 900 444-55-66")
        // The list adapter works out the change on a background thread before it posts the rows.
        for (i in 0 until 100) { idle(); if (rows(dialog).size == 2) break; Thread.sleep(10) }
        // Compared as a set, so the test does not depend on row order.
        assertEquals(setOf("79001112233", "79004445566"), rows(dialog).toSet())
    }

    @Test
    fun selectingANumberRemovesIt() {
        store.addPhoneException("79001112233")
        val dialog = open()
        dialog.binding.rvExceptions.getChildAt(0).performClick()
        idle()
        // A new store instance on the same application checks that the removal reached the
        // preferences, not just the list.
        assertEquals(emptySet<String>(), SharedPreferencesStore(RuntimeEnvironment.getApplication()).phoneExceptions)
        assertEquals(emptyList<String>(), rows(dialog))
    }

    @Test
    fun enteredNumberIsAdded() {
        val dialog = open()
        dialog.binding.btnEnterManually.performClick()
        idle()
        val phone = top<PhoneNumberDialog>()
        phone.binding.etPhoneNumber.setText("9001234567")
        // Ten typed digits are grouped as (900) 123-45-67 and saved with a leading 7, as
        // 79001234567.
        assertEquals("(900) 123-45-67", phone.binding.etPhoneNumber.text.toString())
        phone.binding.btnOk.performClick()
        idle()
        assertEquals(setOf("79001234567"), store.phoneExceptions)
        assertEquals(listOf("79001234567"), rows(dialog))
    }

    @Test
    fun dialogsTakeTheThemeColours() {
        // Theme 4 should give titles color_text and the manual-entry button a pink tint; the
        // nested PhoneNumberDialog takes the same title colour.
        store.uiTheme = 4
        val app = RuntimeEnvironment.getApplication()
        val text = ContextCompat.getColor(app, R.color.color_text)
        val dialog = open()
        assertEquals(text, dialog.binding.tvTitle.currentTextColor)
        assertEquals(ContextCompat.getColor(app, R.color.pink), dialog.binding.btnEnterManually.backgroundTintList!!.defaultColor)
        dialog.binding.btnEnterManually.performClick()
        idle()
        assertEquals(text, top<PhoneNumberDialog>().binding.tvTitle.currentTextColor)
    }

    @Test
    fun watcherKeepsTenDigitsInGroups() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(PhoneNumberTextWatcher())
        // The letter is dropped and a bracket is opened, so 9a0 shows as (90.
        field.setText("9a0")
        assertEquals("(90", field.text.toString())
        field.append("0123")
        assertEquals("(900) 123", field.text.toString())
        // Only ten digits are kept: appending 4567890 to the six digits 900123 keeps 4567 and
        // drops 890.
        field.append("4567890")
        assertEquals("(900) 123-45-67", field.text.toString())
        // Deleting the last five characters, 45-67, would leave (900) 123-, and the watcher
        // removes the dangling hyphen.
        field.text.delete(field.length() - 5, field.length())
        assertEquals("(900) 123", field.text.toString())
    }
}

/*
 * Exposes the stored exception phone numbers as a read-only StateFlow and keeps it in step with
 * the settings store. The list is loaded once at creation and reloaded whenever the store reports
 * a change to phone_numbers_exceptions. Additions and removals write only to the store and reach
 * the flow through that listener. The listener is registered in init and removed in onCleared, so
 * the view model stops reacting once it is cleared.
 */
package com.example.gsm.ui.exceptions

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExceptionsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val sharedPrefs: SettingsStore
) : ViewModel(), OnSharedPreferenceChangeListener {

    private val phoneNumbersState = MutableStateFlow<List<String>>(emptyList())
    val exceptions = phoneNumbersState.asStateFlow()

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Changes to other keys are ignored, so unrelated settings cause no reload.
        if (key == "phone_numbers_exceptions") {
            viewModelScope.launch {
                phoneNumbersState.value = sharedPrefs.getPhoneExceptions().toList()
            }
        }
    }

    init {
        viewModelScope.launch {
            phoneNumbersState.value = sharedPrefs.getPhoneExceptions().toList()
        }
        sharedPrefs.registerPreferenceListener(this@ExceptionsViewModel)
    }

    // Selecting a listed number takes it off the list; the store change refreshes the flow.
    fun selectPhone(phone: String) = sharedPrefs.removePhoneException(phone)

    /**
     * As with removal, the new number appears in exceptions only after the store fires its change
     * callback.
     */
    fun addPhone(phone: String) = sharedPrefs.addPhoneException(phone)

    override fun onCleared() {
        sharedPrefs.unregisterPreferenceListener(this)
    }
}

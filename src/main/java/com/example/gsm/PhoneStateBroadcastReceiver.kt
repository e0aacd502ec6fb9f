/*
 * Responds to outgoing-call and phone-state broadcasts by starting or stopping the FloatingWindow
 * service for the current number. A number that passes the SettingsStore checks is saved as the
 * call phone and handed to the service. A number rejected by isNotPhoneException is instead
 * recorded with EXCEPTION status by the use case on an IO coroutine. The saved call phone is
 * shared state: outgoing and ringing events set it, and IDLE clears it.
 */
package com.example.gsm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import com.example.domain.models.PersonDataStatus
import com.example.gsm.services.FloatingWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.settings.SettingsStore
import app.usecases.RegionAndEmptyRecordUseCase
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class PhoneStateBroadcastReceiver : Hilt_PhoneStateBroadcastReceiver() {

    @Inject
    lateinit var sharedPrefs: SettingsStore

    @Inject
    lateinit var saveEmptyPersonDataUseCase: RegionAndEmptyRecordUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // The generated Hilt base class performs field injection here, so this must run before
        // sharedPrefs or the use case is used.
        super.onReceive(context, intent)
        // Both parameters are nullable, and nothing can be read or started without them, so the
        // broadcast is ignored.
        if (context == null || intent == null) return
        when (intent.action) {
            Intent.ACTION_NEW_OUTGOING_CALL -> {
                // A missing number extra becomes an empty string rather than null.
                val phone = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER).orEmpty()
                // Numbers containing a star are skipped entirely, and outgoing calls are handled
                // only when that setting is on.
                if (!phone.contains("*") && sharedPrefs.isOutgoingCallsProcessed()) {
                    if (sharedPrefs.isNotPhoneException(phone)) {
                        sharedPrefs.setCallPhone(phone)
                        // The number is read back from settings after being stored; false marks
                        // the call as outgoing.
                        context.startFloatingWindow(sharedPrefs.getCallPhone().orEmpty(), false)
                    } else {
                        // A new IO scope lets onReceive return without waiting, and nothing keeps
                        // a handle to cancel this coroutine.
                        CoroutineScope(Dispatchers.IO).launch {
                            saveEmptyPersonDataUseCase(phone, PersonDataStatus.EXCEPTION)
                        }
                    }
                    AppLogger.d("PhoneStateBroadcastReceiver - OUTGOING CALL $phone")
                }
            }
            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                AppLogger.d("PhoneStateBroadcastReceiver - state=$state, callPhone=${sharedPrefs.getCallPhone()}")

                // IDLE means no call is active, so the stored number is cleared before the window
                // service is stopped.
                if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                    sharedPrefs.setCallPhone(null)
                    context.stopFloatingWindow()
                } else if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                    val phone = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                    AppLogger.d("PhoneStateBroadcastReceiver - EXTRA_STATE_RINGING, callPhone in extra $phone")
                    // Ringing broadcasts with a null or blank number are ignored, and so are all
                    // incoming calls when incoming processing is off.
                    if (!phone.isNullOrBlank() && sharedPrefs.isIncomingCallsProcessed()) {
                        if (sharedPrefs.isNotPhoneException(phone)) {
                            sharedPrefs.setCallPhone(phone)
                            context.startFloatingWindow(phone, true)
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                saveEmptyPersonDataUseCase(phone, PersonDataStatus.EXCEPTION)
                            }
                        }
                        AppLogger.d("PhoneStateBroadcastReceiver - EXTRA_STATE_RINGING, callPhone=$phone")
                    }

                } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK &&
                    sharedPrefs.getCloseFloatingWindow() == 2) {

                    // Setting value 2 closes the window once the call is answered
                    context.stopFloatingWindow()
                }
            }
        }
    }

    /**
     * Sends the number and the call direction to FloatingWindow under the PHONE_NUMBER and
     * INCOMING keys.
     */
    private fun Context.startFloatingWindow(phone: String, isIncoming: Boolean) {
        val intent = Intent(this, FloatingWindow::class.java)
        intent.putExtra("PHONE_NUMBER", phone)
        intent.putExtra("INCOMING", isIncoming)
        // From Android O on, a background app must use startForegroundService; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent)
        } else {
            this.startService(intent)
        }
    }

    private fun Context.stopFloatingWindow() {
        // Stopping only needs the same component, so no extras are attached.
        val intent = Intent(this, FloatingWindow::class.java)
        this.stopService(intent)
    }
}

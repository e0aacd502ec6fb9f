/*
 * Keeps one overlay card for as long as the service runs. Each start command moves the service to
 * the foreground with an ongoing notification naming the number. It then reuses the card in
 * binding or adds one through showWindow, writes the number into it and launches fetchCallInfo on
 * the main-thread scope to fill the rest. binding is the shared state: showWindow sets it,
 * onStartCommand reads it so repeat starts don't stack windows, and onDestroy first cancels the
 * scope, then removes that view and clears it.
 */
package com.example.gsm.services

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import app.callinfo.fetchCallInfo
import app.di.CallInfoStyler
import app.di.ThemeManager
import app.di.createNotificationChannel
import app.settings.SettingsStore
import app.usecases.GetCountryUseCase
import app.usecases.RegionAndEmptyRecordUseCase
import app.usecases.GetInfoByPhoneUseCase
import com.example.gsm3.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.CallInfoBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that shows the caller-information card over other apps while a call rings or
 * goes out. Started by PhoneStateBroadcastReceiver with PHONE_NUMBER and INCOMING; stopped by it.
 */
@AndroidEntryPoint(android.app.Service::class)
class FloatingWindow : Hilt_FloatingWindow() {

    @Inject
    lateinit var countryUseCase: GetCountryUseCase

    @Inject
    lateinit var regionUseCase: RegionAndEmptyRecordUseCase

    @Inject
    lateinit var infoByPhoneUseCase: GetInfoByPhoneUseCase

    @Inject
    lateinit var saveEmptyPersonDataUseCase: RegionAndEmptyRecordUseCase

    @Inject
    lateinit var appPreferences: SettingsStore

    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later starts. Main is
     * used because the launched work is handed the card's views, which may only be touched on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null while no card is on screen; set only by showWindow and cleared in onDestroy.
     */
    var binding: CallInfoBinding? = null

    /**
     * Returning null makes the service start-only; nothing can bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or a missing extra both give an empty string, never null.
        val phone = intent?.getStringExtra("PHONE_NUMBER").orEmpty()
        // On Android 8 and later a notification can't be posted until its channel exists, so the
        // channel comes first.
        createNotificationChannel(this, CHANNEL_ID, getString(R.string.floating_window_channel))
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.floating_window_running, phone))
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setOngoing(true)
            .build()
        // Promotion to the foreground happens before any view work, so the service is already
        // protected when the card goes up.
        startForeground(NOTIFICATION_ID, notification)

        // A second start during the same call reuses the card already on screen instead of adding
        // another window.
        val card = binding ?: showWindow()
        card.phoneNumberView.text = phone
        // A missing intent or extra counts as false. launch returns at once, so onStartCommand
        // doesn't wait for the lookup.
        scope.launch { fetchCallInfo(card, phone, intent?.getBooleanExtra("INCOMING", false) ?: false) }
        // If the system kills the service it isn't restarted on its own, so no card ever appears
        // with a null intent.
        return START_NOT_STICKY
    }

    /** Adds the card as an overlay window with the size and position from the settings. */
    private fun showWindow(): CallInfoBinding {
        // With a null parent the layout's own root size is dropped; the window params below decide
        // the size.
        val card = CallInfoBinding.bind(LayoutInflater.from(this).inflate(R.layout.call_info, null))
        // Apps must use TYPE_APPLICATION_OVERLAY for overlays from Android 8; TYPE_PHONE is only
        // for older versions.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath, such as the
        // dialer, and TRANSLUCENT lets the card's transparent pixels show through.
        val params = WindowManager.LayoutParams(
            appPreferences.floatingWindowWidth,
            appPreferences.floatingWindowHeight,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With TOP and START, x and y are offsets from the top-left corner: x = 0 and y = 200 put
        // the card against the left edge, 200 px below the top.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = appPreferences.floatingWindowX
        params.y = appPreferences.floatingWindowY
        // The card's background and texts follow the app theme, as CallInformationDialog's do.
        ThemeManager(appPreferences).run { card.root.setBackgroundResource(dialogBackground); applyTo(card) }
        // Runs after the theme, so anything it sets from the settings wins over the theme's
        // values.
        CallInfoStyler.applySettings(this, appPreferences, card)
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(card.root, params)
        // Set only after addView succeeds, so if addView throws, onDestroy never tries to remove a
        // view that was never added.
        binding = card
        return card
    }

    /** Hides the card's text views that the lookup left empty. */
    fun updateInfoVisibility(binding: CallInfoBinding) {
        // Rows are only hidden here, never made visible again, and the title views aren't in the
        // list.
        for (view in listOf(binding.name1, binding.name2, binding.tags, binding.jobs, binding.callTimes,
            binding.country, binding.operator, binding.region)) {
            if (view.text.isNullOrBlank()) view.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Cancelled before the view is removed, so a lookup still running stops at its next
        // suspension point instead of writing into a detached card.
        scope.cancel()
        // Removes the view only if a card was actually added.
        binding?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it.root) }
        binding = null
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "FLOATING_WINDOW"
        /**
         * Every start posts under this one id, so each new notification replaces the last.
         */
        const val NOTIFICATION_ID = 1
    }
}

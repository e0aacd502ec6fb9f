package app.utils

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit

class AndroidUtils(private val application: Application) {
    /**
     * This device's FCM registration token. When Google's push service cannot be reached (no
     * Firebase setup, no network) it is empty after at most 10 s, so sign-in still goes on.
     */
    fun getFcmToken(): String = try {
        // Tasks.await blocks the calling thread; on the main thread it throws, which also yields
        // the empty token.
        Tasks.await(FirebaseMessaging.getInstance().token, 10, TimeUnit.SECONDS)
    } catch (e: Exception) {
        ""
    }

    /**
     * Same value as getAndroidID: empty, never null, when the setting is missing.
     */
    fun getDeviceId(): String = getAndroidID()

    @SuppressLint("HardwareIds")
    fun getAndroidID(): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

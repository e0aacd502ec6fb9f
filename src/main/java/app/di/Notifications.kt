package app.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Channels exist from Android O; creating one that exists already only updates its name. */
fun createNotificationChannel(context: Context, channelId: String, channelName: String) {
    // Below O there are no channels, so nothing is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // IMPORTANCE_HIGH allows heads-up display; the user can still lower it later.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}

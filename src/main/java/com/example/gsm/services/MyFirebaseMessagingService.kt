/*
 * Turns each incoming push message that carries a notification payload into a system notification
 * that opens MainActivity when tapped. Messages without a notification part are ignored. The
 * channel is created again before each post, so it exists even on the first message after install.
 */
package com.example.gsm.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.di.createNotificationChannel
import com.example.gsm.ui.MainActivity
import com.example.gsm3.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let { notification ->
            val notificationId = 0
            val channelId = "FIREBASE"
            val channelName = getString(R.string.notifications)
            createNotificationChannel(this@MyFirebaseMessagingService, channelId, channelName)
            // FLAG_ONE_SHOT lets the tap fire only once, and FLAG_IMMUTABLE stops other apps from
            // changing the intent; Android 12 and later reject a pending intent with no mutability
            // flag.
            val pendingIntent = PendingIntent.getActivity(
                this@MyFirebaseMessagingService,
                notificationId,
                Intent(this@MyFirebaseMessagingService, MainActivity::class.java),
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(applicationContext, channelId)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                notificationId,
                notification
            )
        }
    }

    /**
     * A refreshed token is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
    }
}

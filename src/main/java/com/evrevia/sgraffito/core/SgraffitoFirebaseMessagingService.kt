/*
 * Handles Firebase Cloud Messaging pushes by showing each one as a status notification built from
 * the message's "title" and "body" data entries. The NotificationManager is looked up on first
 * use, and the channel is created again before every notification is posted.
 */
package com.evrevia.sgraffito.core

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import util.NotificationsKt.createNotificationChannel
import util.NotificationsKt.showStatusNotification

class SgraffitoFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * lazy receives the lambda returned by createNotificationManager, so the system service lookup
     * waits until the first message, when baseContext is attached.
     */
    private val notificationManager: NotificationManager by lazy(createNotificationManager())

    /**
     * Only defers to the superclass; the token is not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        createNotificationChannel(notificationManager, this)
        val builder = NotificationCompat.Builder(baseContext, CHANNEL_ID)
        // A missing key yields an empty string instead of null.
        showStatusNotification(builder, data["title"] ?: "", data["body"] ?: "")
        // Posting under the fixed NOTIFICATION_ID replaces any earlier notification from this
        // service instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun createNotificationManager(): () -> NotificationManager = {
        baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
        const val NOTIFICATION_ID = 1
    }
}

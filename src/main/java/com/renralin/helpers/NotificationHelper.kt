/*
 * Builds and posts notifications with the brand colour, auto-cancel on tap and an optional
 * activity to open, and cancels them by id. On Android O and later, initChannels creates only
 * CHANNEL_1, and it has to run before notify, because posts to a channel that does not exist are
 * not shown there. The ChannelId and NotificationId annotations limit arguments to the listed
 * constants at lint time only. Every notification goes through NotificationManagerCompat built
 * from the caller's context.
 */
package com.renralin.helpers

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renralin.extentions.getColorBrand
import kotlin.annotation.AnnotationRetention

object NotificationHelper {
    const val CHANNEL_1 = "main_channel"
    const val CHANNEL_2 = "channel_1"
    const val CHANNEL_3 = "channel_2"

    const val NOTIFICATION_ID_ALARM = 30001
    const val NOTIFICATION_ID_EMERGENCY = 30003
    const val NOTIFICATION_ID_COMMON = 30002

    fun notify(
        context: Context,
        @ChannelId channel: String,
        @NotificationId id: Int,
        @DrawableRes resIcon: Int,
        title: String,
        text: String,
        resultIntent: Intent?
    ) {
        val manager = notificationManager(context)
        val color = context.getColorBrand()

        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(resIcon)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(text)

        if (resultIntent != null) {

            // From Android S, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there.
            val flags = if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.S
            ) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means intents that match reuse one
            // PendingIntent, so the newest extras replace the earlier ones.
            val resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                flags
            )

            builder.setContentIntent(resultPendingIntent)
        }

        val notification: Notification = builder
            .setAutoCancel(true)
            .build()

        // With the permission granted, the notification is posted directly. Without it, the post
        // is still attempted, and a SecurityException is swallowed, so the notification is dropped
        // without error.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            manager.notify(id, notification)
        } else {
            try {
                manager.notify(id, notification)
            } catch (exception: SecurityException) {
            }
        }
    }

    fun cancel(context: Context, @NotificationId id: Int) {
        notificationManager(context).cancel(id)
    }

    fun initChannels(context: Context, nm: NotificationManager) {
        // Notification channels exist only from API 26, so earlier versions need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        var myChannel = nm.getNotificationChannel(CHANNEL_1)

        // An existing channel is left untouched, so calling this repeatedly is harmless, and
        // settings the user changed on the channel are preserved.
        if (myChannel == null) {
            val description = "Basic notifications"

            val importance = NotificationManager.IMPORTANCE_HIGH
            myChannel = NotificationChannel(CHANNEL_1, "Notifications", importance).apply {
                this.description = description
            }
            nm.createNotificationChannel(myChannel)
        }
    }

    private fun notificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * SOURCE retention keeps these annotations out of the compiled class; they serve only static
     * checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        CHANNEL_1,
        CHANNEL_2,
        CHANNEL_3
    )
    private annotation class ChannelId

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NOTIFICATION_ID_ALARM,
        NOTIFICATION_ID_EMERGENCY,
        NOTIFICATION_ID_COMMON
    )
    private annotation class NotificationId
}

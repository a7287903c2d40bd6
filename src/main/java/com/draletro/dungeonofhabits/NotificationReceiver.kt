/*
 * Handles the daily alarm broadcast. It posts a reminder only when MainActivity has not set
 * loggedInToday since the previous alarm, then clears the flag and schedules the next alarm. Each
 * alarm therefore checks for one visit since the one before.
 */
package com.draletro.dungeonofhabits

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.edit

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Same preferences file in which MainActivity records the daily login
        val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isLoggedIn = prefs.getBoolean("loggedInToday", false)

        if (!isLoggedIn) {
            showNotification(context)
        }

        // Cleared whether or not a reminder was shown, so the next alarm needs a fresh visit to
        // stay silent.
        prefs.edit { putBoolean("loggedInToday", false) }

        // Every broadcast schedules its successor, which keeps the daily chain going.
        AlarmUtils.scheduleDailyNotification(context)
    }

    private fun showNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "daily_reminder_channel"
        // Creating a channel whose id already exists leaves that channel in place, so repeating
        // this on each reminder is harmless.
        val channel = NotificationChannel(channelId, "Daily Reminder", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "Reminder to open the app"
        notificationManager.createNotificationChannel(channel)

        val intent = Intent(context, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent across reminders;
        // tapping the notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_task)
            .setContentTitle("Don't forget!")
            .setContentText("Log in today to keep your streak alive.")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id makes a new reminder replace one that is still showing instead of adding a
        // second.
        notificationManager.notify(1001, notification)
    }
}

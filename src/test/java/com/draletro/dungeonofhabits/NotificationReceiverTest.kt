/*
 * Checks the reminder receiver against the "loggedInToday" flag. A first alarm with the flag set
 * posts nothing and clears the flag. A second alarm, with no app open in between, then posts the
 * reminder and leaves the next alarm scheduled.
 */
package com.draletro.dungeonofhabits

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    @Test
    fun remindsOnlyWhenTheAppWasNotOpenedSinceTheLastAlarm() {
        val context = RuntimeEnvironment.getApplication()
        // Exactly one manifest receiver must match this explicit intent, or alarms could not reach
        // it.
        assertEquals(1, context.packageManager.queryBroadcastReceivers(Intent(context, NotificationReceiver::class.java), 0).size)
        val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        prefs.edit { putBoolean("loggedInToday", true) }
        NotificationReceiver().onReceive(context, null)
        assertTrue(notifications.allNotifications.isEmpty())
        // The default here is true, so this passes only if onReceive wrote false.
        assertFalse(prefs.getBoolean("loggedInToday", true))

        NotificationReceiver().onReceive(context, null)
        assertEquals("Don't forget!", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        // After posting, the receiver must also have an alarm pending.
        assertNotNull(shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }
}

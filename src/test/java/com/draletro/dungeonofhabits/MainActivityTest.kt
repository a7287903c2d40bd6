package com.draletro.dungeonofhabits

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import com.draletro.dungeonofhabits.api.ApiClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.time.LocalDate
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(profile: MockResponse = profileJson()): MainActivity {
        MockApi.answer("GET /profile" to profile, "GET /tasks?type=task" to json("[]"))
        ApiClient.token = "t1"
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun showsHeroPetAndStatsAndSetsTheReminder() {
        val activity = start()
        val stats = activity.findViewById<TextView>(R.id.statsText)
        waitUntil { stats.text.isNotEmpty() }
        assertEquals("LVL 2\nHP: 40/60\nATK: 6   DEF: 7\nEXP:120   Gold:30", stats.text.toString())
        val hero = activity.findViewById<ImageView>(R.id.characterImage)
        assertEquals(R.drawable.rogue_idle, shadowOf(hero.drawable).createdFromResId)
        val pet = activity.findViewById<ImageView>(R.id.petImage)
        assertEquals(View.VISIBLE, pet.visibility)
        assertEquals(R.drawable.fox, shadowOf(pet.drawable).createdFromResId)
        val profileCalls = MockApi.sent("GET /profile")
        assertEquals(1, profileCalls.size)
        assertEquals("Bearer t1", profileCalls[0].getHeader("Authorization"))

        val prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        assertEquals("rogue", prefs.getString("selected_character", null))
        assertTrue(prefs.getBoolean("loggedInToday", false))
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(NotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 1..24 * 3600 * 1000L)
    }

    @Test
    fun anErrorAnswerShowsFailedToLoadProfile() {
        start(json("{}", 500))
        waitUntil { ShadowToast.showedToast("Failed to load profile") }
    }

    @Test
    fun aPlayerWithoutHeroIsSentToCharacterActivityOnce() {
        val activity = start(profileJson(character = null, pet = null, reset = true))
        waitUntil { activity.isFinishing }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(CharacterActivity::class.java.name, activity.started().component?.className)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.petImage).visibility)
        assertNull(activity.started())
    }

    @Test
    fun dayChangeDialogsShowOneAfterAnother() {
        start(profileJson(petLeft = true, hpLost = 10, reset = true))
        val messages = mutableListOf<String>()
        repeat(3) {
            waitUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            messages.add(dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        assertEquals(
            listOf(
                "Your pet has left you due to abandonment.",
                "You lost 10 HP because of uncompleted dailies/tasks.",
                "Your daily tasks have been reset. Ready for a new day!"
            ),
            messages
        )
    }

    @Test
    fun drawerItemsOpenTheirScreensAndLogoutWipesUserPrefs() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        for ((item, screen) in listOf(
            R.id.nav_shop to ShopActivity::class.java,
            R.id.nav_profile to ProfileActivity::class.java,
            R.id.nav_inventory to InventoryActivity::class.java
        )) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, activity.started().component?.className)
        }

        menu.performIdentifierAction(R.id.nav_logout, 0)
        assertTrue(activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).all.isEmpty())
        val login = activity.started()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun battleButtonWorksOnceADay() {
        val activity = start()
        val battle = activity.findViewById<ImageView>(R.id.imageView5)
        battle.performClick()
        assertEquals(BattleActivity::class.java.name, activity.started().component?.className)
        val prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        assertEquals(LocalDate.now().toString(), prefs.getString("battle_last_used", null))
        battle.performClick()
        assertNull(activity.started())

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val again = controller.get().findViewById<ImageView>(R.id.imageView5)
        assertFalse(again.isEnabled)
        assertEquals(0.5f, again.alpha)
        // The day turns while the screen waits in the background.
        prefs.edit { putString("battle_last_used", LocalDate.now().minusDays(1).toString()) }
        controller.pause().resume()
        assertTrue(again.isEnabled)
    }

    @Test
    fun fabAddsToTheShownTab() {
        val activity = start()
        activity.findViewById<View>(R.id.fab_add).performClick()
        assertEquals("task", activity.started().getStringExtra("type"))

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_dailies
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is DailyFragment }
        activity.findViewById<View>(R.id.fab_add).performClick()
        assertEquals("daily", activity.started().getStringExtra("type"))
    }
}

/*
 * Serves as the home screen: it wires drawer navigation, a battle button that can be used once per
 * day, a bottom bar that swaps the task and daily fragments, and an add button that opens the task
 * editor. Each resume reloads the user profile from the API to draw the character, pet and stats.
 * The "UserPrefs" shared preferences hold the shared state. battle_last_used gates the battle,
 * loggedInToday is set here and read and cleared by NotificationReceiver, selected_character
 * caches the profile's choice, and logout wipes them all. The profile request is asynchronous, and
 * its callback either sends the user to character selection or fills the views and then chains any
 * pending notice dialogs.
 */
package com.draletro.dungeonofhabits

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.models.Profile
import java.time.LocalDate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
    private lateinit var bottomNav: BottomNavigationView
    /**
     * Kept as a field so onResume can check the daily lock again after the user returns from other
     * screens.
     */
    private lateinit var battle: ImageView
    private lateinit var characterImage: ImageView
    private lateinit var statsText: TextView
    private lateinit var petImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val drawerLayout = findViewById<DrawerLayout>(R.id.main)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val menuButton = findViewById<ImageButton>(R.id.menu_button)
        characterImage = findViewById(R.id.characterImage)
        petImage = findViewById(R.id.petImage)
        statsText = findViewById(R.id.statsText)

        battle = findViewById(R.id.imageView5)
        // Same preferences file that NotificationReceiver reads; logoutUser clears it entirely,
        // which also lifts the battle lock.
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val lastUsed = prefs.getString("battle_last_used", null)
        // An ISO yyyy-MM-dd string compared by string equality, so the battle unlocks when the
        // stored date differs from the current day; onResume checks it again on every return.
        val today = LocalDate.now().toString()

        // When no battle has ever been recorded, lastUsed is null, which never equals a date
        // string, so the button starts enabled.
        battle.isEnabled = lastUsed != today
        battle.alpha = if (battle.isEnabled) 1f else 0.5f

        battle.setOnClickListener {
            if (!battle.isEnabled) return@setOnClickListener

            // The date is stored before BattleActivity launches, so the lock already holds when
            // this screen resumes, whatever happens in the battle.
            prefs.edit {
                putString("battle_last_used", LocalDate.now().toString())
            }
            battle.isEnabled = false
            battle.alpha = 0.5f

            val intent = Intent(this, BattleActivity::class.java)
            startActivity(intent)
        }

        // Each launch item closes the drawer and returns true to mark the selection handled;
        // logout skips closing because the activity finishes, and unknown ids return false.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_shop -> {
                    val intent = Intent(this, ShopActivity::class.java)
                    startActivity(intent)
                    drawerLayout.closeDrawers()
                    true
                }
                R.id.nav_profile -> {
                    val intent = Intent(this, ProfileActivity::class.java)
                    startActivity(intent)
                    drawerLayout.closeDrawers()
                    true
                }
                R.id.nav_inventory -> {
                    val intent = Intent(this, InventoryActivity::class.java)
                    startActivity(intent)
                    drawerLayout.closeDrawers()
                    true
                }
                R.id.nav_logout -> {
                    logoutUser(this)
                    true
                }
                else -> false
            }
        }

        menuButton.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }

        // Marks the day as visited so the pending reminder stays silent; the existing alarm is
        // cancelled before a new one is scheduled.
        prefs.edit { putBoolean("loggedInToday", true) }
        AlarmUtils.cancelNotificationAlarm(this)
        AlarmUtils.scheduleDailyNotification(this)

        // ************* TASK SYSTEM ENTRY *******************
        bottomNav = findViewById(R.id.bottom_nav)
        bottomNav.background = null
        // Runs on every onCreate, so the container starts on TaskFragment, including after the
        // activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment_container, TaskFragment())
            .commit()

        // A fresh fragment instance is built on each selection; returning false for other ids
        // leaves the bottom bar's selection unchanged.
        bottomNav.setOnItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                R.id.nav_tasks -> TaskFragment()
                R.id.nav_dailies -> DailyFragment()
                else -> null
            }

            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_fragment_container, fragment)
                    .commit()
                true
            } else false
        }
        val fab = findViewById<FloatingActionButton>(R.id.fab_add)

        fab.setOnClickListener {
            // Check which fragment is active
            val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
            val intent = Intent(this, AddTaskActivity::class.java)
            // The "type" extra follows whichever fragment is showing, and if neither type matches,
            // no extra is added at all.
            if (currentFragment is TaskFragment) {
                intent.putExtra("type", "task")
            } else if (currentFragment is DailyFragment) {
                intent.putExtra("type", "daily")
            }

            startActivity(intent)
        }
    }

    /**
     * Public so code holding this activity can reload the profile views; it has the same effect as
     * the call in onResume.
     */
    fun refresh() {
        getProfile() // Fetch the profile data when the refresh is triggered
    }
    private fun getProfile() {
        // Retrofit's enqueue runs the request off the main thread and delivers these callbacks on
        // the main thread, so the views can be updated directly.
        ApiClient.apiService.getUserProfile().enqueue(object : Callback<Profile> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
                if (response.isSuccessful) {
                    // The body can still be null on a successful response, so every read below
                    // uses safe calls and defaults.
                    val profile = response.body()

                    // CHARACTER
                    val characterFileName = profile?.user?.selectedCharacter
                    // A null or empty character means none has been chosen yet, so the user is
                    // sent to CharacterActivity and this activity finishes.
                    if (!characterFileName.isNullOrEmpty()) {
                        val sharedPref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
                        sharedPref.edit {
                            putString("selected_character", characterFileName)
                        }

                        // The drawable name is the stored key plus a suffix, e.g. "warrior"
                        // becomes "warrior_idle"; getIdentifier returns 0 when no drawable has
                        // that name.
                        val resId = resources.getIdentifier(
                            "${characterFileName}_idle",
                            "drawable",
                            packageName
                        )

                        if (resId != 0) {
                            characterImage.setImageResource(resId)
                        } else {
                            // Fall back to the default image and log the missing drawable
                            characterImage.setImageResource(R.drawable.warrior_idle) // Default fallback
                            Log.e("CharacterDebug", "Drawable not found for: $characterFileName")
                        }

                    } else {
                        val intent = Intent(this@MainActivity, CharacterActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    // PET
                    val petKey = profile?.user?.selectedPet?.species
                    if (!petKey.isNullOrEmpty()) {
                        petImage.visibility = View.VISIBLE
                        // The pet species string is used directly as the drawable name, without a
                        // suffix.
                        val petResId = resources.getIdentifier(petKey, "drawable", packageName)
                        petImage.setImageResource(petResId)
                    } else {
                        petImage.visibility = View.GONE // Hide pet image if none selected
                    }

                    // Stats
                    val level = profile?.user?.level ?: 1
                    val hp = profile?.user?.hp ?: 0
                    val maxHp = profile?.user?.maxHp ?: 0
                    val atk = profile?.user?.atk ?: 0
                    val def = profile?.user?.def ?: 0
                    val xp = profile?.user?.xp ?: 0
                    val gold = profile?.user?.gold ?: 0

                    // trimIndent strips the shared leading indentation, so each stat line starts
                    // flush left, e.g. "LVL 3" then "HP: 40/50".
                    statsText.text = """
                    LVL $level
                    HP: $hp/$maxHp
                    ATK: $atk   DEF: $def
                    EXP:$xp   Gold:$gold
                    """.trimIndent()

                    // Notice dialogs are only considered when a body arrived.
                    profile?.let {
                        showProfileDialogsSequentially(
                            petLeft = it.petLeft,
                            hpLost = it.hpLost,
                            resetOccurred = it.resetOccurred
                        )
                    }

                } else {
                    Toast.makeText(this@MainActivity, "Failed to load profile", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Profile>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Network error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Builders are queued in a fixed order: pet left, then HP lost, then daily reset, each only
     * when its flag is set. For example, petLeft=false, hpLost=5 and resetOccurred=true queue two
     * dialogs: HP Lost, then Daily Reset. hpLost of zero or below adds nothing.
     */
    fun showProfileDialogsSequentially(petLeft: Boolean, hpLost: Int, resetOccurred: Boolean) {
        val dialogs = mutableListOf<AlertDialog.Builder>()

        if (petLeft) {
            dialogs.add(
                AlertDialog.Builder(this)
                    .setTitle("Pet left")
                    .setMessage("Your pet has left you due to abandonment.")
                    .setPositiveButton("OK", null)
            )
        }

        if (hpLost > 0) {
            dialogs.add(
                AlertDialog.Builder(this)
                    .setTitle("HP Lost")
                    .setMessage("You lost $hpLost HP because of uncompleted dailies/tasks.")
                    .setPositiveButton("OK", null)
            )
        }

        if (resetOccurred) {
            dialogs.add(
                AlertDialog.Builder(this)
                    .setTitle("Daily Reset")
                    .setMessage("Your daily tasks have been reset. Ready for a new day!")
                    .setPositiveButton("Let's go!", null)
            )
        }

        // Show dialogs one by one
        if (dialogs.isNotEmpty()) {
            showDialogAt(dialogs, 0)
        }
    }

    /**
     * Each dialog's dismiss listener shows the next one, so only one is on screen at a time, and
     * an index past the end, or a finishing or destroyed activity, stops the chain.
     */
    private fun showDialogAt(dialogs: List<AlertDialog.Builder>, index: Int) {
        if (index >= dialogs.size || isFinishing || isDestroyed) return

        // Builders are turned into dialogs only when their turn comes, so a dialog later in the
        // chain is never created if the chain stops early.
        val dialog = dialogs[index].create()
        dialog.setOnDismissListener {
            // Show next dialog after current is dismissed
            showDialogAt(dialogs, index + 1)
        }
        dialog.show()
    }

    /**
     * Also runs right after onCreate, so on a first start the profile is fetched once, from here.
     */
    override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        // Sets the flag again because NotificationReceiver clears it each time its alarm fires,
        // even while this activity stays alive.
        prefs.edit { putBoolean("loggedInToday", true) }
        // Rechecked here so a lock set on an earlier day is lifted after midnight without
        // recreating the activity.
        battle.isEnabled = prefs.getString("battle_last_used", null) != LocalDate.now().toString()
        battle.alpha = if (battle.isEnabled) 1f else 0.5f
        getProfile()
    }

    /**
     * Clearing every key also removes battle_last_used and selected_character. The two task flags
     * empty the back stack, so Back cannot return to this screen.
     */
    private fun logoutUser(context: Context) {
        val sharedPref = context.getSharedPreferences("UserPrefs", MODE_PRIVATE)
        sharedPref.edit {
            clear()
        }
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}

package com.draletro.dungeonofhabits

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BattleActivityTest {
    private fun fight(answer: String): BattleActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .edit { putString("selected_character", "archer") }
        MockApi.answer("POST /battle" to json(answer))
        val activity = Robolectric.buildActivity(BattleActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.textView).text.isNotEmpty() }
        assertEquals(R.drawable.slime, activity.image(R.id.imageView))
        return activity
    }

    private fun BattleActivity.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private val BattleActivity.result get() = findViewById<TextView>(R.id.textView).text.toString()

    @Test
    fun aWinShowsTheVictoryImageAndTheReward() {
        val activity = fight("""{"won":true,"monster":"slime","xp":20,"gold":10,"hpLost":0}""")
        assertEquals(R.drawable.archer_victory, activity.image(R.id.characterImage))
        assertEquals("Victory! +20 XP, +10 gold", activity.result)
    }

    @Test
    fun aLossShowsTheHpLost() {
        val activity = fight("""{"won":false,"monster":"slime","xp":0,"gold":0,"hpLost":10}""")
        assertEquals(R.drawable.archer_idle, activity.image(R.id.characterImage))
        assertEquals("Defeat! You lost 10 HP", activity.result)
    }
}

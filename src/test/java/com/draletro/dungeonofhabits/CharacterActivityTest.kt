package com.draletro.dungeonofhabits

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CharacterActivityTest {
    @Test
    fun choosingAHeroSavesItAndOpensMainActivity() {
        MockApi.answer("POST /character" to json("""{"selectedCharacter":"angel"}"""))
        val activity = Robolectric.buildActivity(CharacterActivity::class.java).setup().get()
        val pager = activity.findViewById<RecyclerView>(R.id.characterPager)
        assertEquals(6, pager.adapter!!.itemCount)
        val first = pager.getChildAt(0)
        assertEquals("Angel", first.findViewById<TextView>(R.id.characterName).text.toString())

        first.findViewById<Button>(R.id.selectbtn).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("""{"character":"angel"}""", MockApi.sent("POST /character").single().body.readUtf8())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

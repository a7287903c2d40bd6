package com.draletro.dungeonofhabits

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddTaskActivityTest {
    private fun open(type: String): AddTaskActivity {
        MockApi.answer("POST /tasks" to json("{}"))
        val intent = Intent(RuntimeEnvironment.getApplication(), AddTaskActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get()
    }

    @Test
    fun addsATaskWithItsDifficultyAndDueDate() {
        val activity = open("task")
        activity.findViewById<EditText>(R.id.inputTitle).setText(" Read ")
        activity.findViewById<RadioGroup>(R.id.radioDifficulty).check(R.id.radioHard)
        activity.findViewById<EditText>(R.id.date_input).setText("2026-12-20")
        activity.findViewById<Button>(R.id.btnAdd).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(
            """{"id":0,"title":"Read","difficulty":"hard","type":"task","deadline":"2026-12-20","done":false}""",
            MockApi.sent("POST /tasks").single().body.readUtf8()
        )
    }

    @Test
    fun aDailyHasNoDueDateAndAnEmptyTitleIsRefused() {
        val activity = open("daily")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.date_input).visibility)
        activity.findViewById<Button>(R.id.btnAdd).performClick()
        Thread.sleep(100)
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        assertTrue(MockApi.requests.isEmpty())

        activity.findViewById<EditText>(R.id.inputTitle).setText("Run")
        activity.findViewById<Button>(R.id.btnAdd).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(
            """{"id":0,"title":"Run","difficulty":"medium","type":"daily","done":false}""",
            MockApi.sent("POST /tasks").single().body.readUtf8()
        )
    }
}

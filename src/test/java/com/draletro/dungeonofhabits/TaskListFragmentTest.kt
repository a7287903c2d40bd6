/*
 * Drives MainActivity against MockApi. The profile and the task list load on start. Tapping a
 * task's done button posts the completion and must refetch both the profile and the tasks.
 * Switching to the dailies tab shows a completed daily with its button disabled.
 */
package com.draletro.dungeonofhabits

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskListFragmentTest {
    /**
     * Builds a one-item JSON array. A null deadline is written as JSON null rather than a quoted
     * string.
     */
    private fun task(id: Int, type: String, deadline: String?, done: Boolean) = json(
        """[{"id":$id,"title":"Read","difficulty":"hard","type":"$type","deadline":${deadline?.let { "\"$it\"" }},"done":$done}]"""
    )

    @Test
    fun listsTasksAndMarkingOneDoneReloadsTheListAndTheStats() {
        MockApi.answer(
            "GET /profile" to profileJson(),
            "GET /tasks?type=task" to task(1, "task", "2026-12-20", false),
            "POST /tasks/1/complete" to json("{}"),
            "GET /tasks?type=daily" to task(2, "daily", null, true)
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tasks = activity.findViewById<RecyclerView>(R.id.taskRecyclerView)
        // The row appears only after the async GETs answer and the looper runs their callbacks.
        waitUntil { tasks.childCount == 1 }
        val row = tasks.getChildAt(0)
        assertEquals(
            listOf("Read", "hard", "2026-12-20"),
            listOf(R.id.taskTitle, R.id.taskDifficulty, R.id.taskDeadline).map { row.findViewById<TextView>(it).text.toString() }
        )

        row.findViewById<Button>(R.id.markDoneBtn).performClick()
        // Two requests of each mean the click caused exactly one extra load of the profile and the
        // tasks, on top of the initial one.
        waitUntil { MockApi.sent("GET /profile").size == 2 && MockApi.sent("GET /tasks?type=task").size == 2 }

        // A daily that is done stays listed, its button off until the day's reset.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_dailies
        // The ?. keeps polling while the dailies view is not yet in the layout.
        waitUntil { activity.findViewById<RecyclerView>(R.id.dailyRecyclerView)?.childCount == 1 }
        val daily = activity.findViewById<RecyclerView>(R.id.dailyRecyclerView).getChildAt(0)
        assertFalse(daily.findViewById<Button>(R.id.markDoneBtn).isEnabled)
    }
}

package com.draletro.dungeonofhabits

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

/** Lists the player's tasks of one [type] ("task" or "daily") in the RecyclerView [listId]. */
open class TaskListFragment(layout: Int, private val listId: Int, private val type: String) : Fragment(layout) {
    // Also runs when the fragment shows again after AddTaskActivity closes.
    override fun onResume() {
        super.onResume()
        loadTasks()
    }

    private fun loadTasks() {
        ApiClient.apiService.getTasks(type).enqueue(requireContext()) { tasks ->
            view?.findViewById<RecyclerView>(listId)?.adapter = ItemAdapter(tasks, R.layout.task_item) { row, task ->
                row.findViewById<TextView>(R.id.taskTitle).text = task.title
                row.findViewById<TextView>(R.id.taskDifficulty).text = task.difficulty
                row.findViewById<TextView>(R.id.taskDeadline).text = task.deadline.orEmpty()
                // A daily stays done until the day's reset.
                val markDone = row.findViewById<Button>(R.id.markDoneBtn)
                markDone.isEnabled = !task.done
                markDone.setOnClickListener { completeTask(task.id) }
            }
        }
    }

    private fun completeTask(id: Int) {
        ApiClient.apiService.completeTask(id).enqueue(requireContext()) {
            loadTasks()
            (activity as? MainActivity)?.refresh()
        }
    }
}

class TaskFragment : TaskListFragment(R.layout.fragment_task, R.id.taskRecyclerView, "task")

class DailyFragment : TaskListFragment(R.layout.fragment_daily, R.id.dailyRecyclerView, "daily")

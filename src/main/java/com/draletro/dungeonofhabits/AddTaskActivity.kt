package com.draletro.dungeonofhabits

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue
import com.draletro.dungeonofhabits.models.Task

class AddTaskActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_task)

        // MainActivity sends "task" or "daily"; only a task has a due date.
        val type = intent.getStringExtra("type") ?: "task"
        val inputTitle = findViewById<EditText>(R.id.inputTitle)
        val radioDifficulty = findViewById<RadioGroup>(R.id.radioDifficulty)
        val dateInput = findViewById<EditText>(R.id.date_input)
        if (type != "task") dateInput.visibility = View.GONE

        findViewById<Button>(R.id.btnAdd).setOnClickListener {
            val title = inputTitle.text.toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val difficulty = when (radioDifficulty.checkedRadioButtonId) {
                R.id.radioEasy -> "easy"
                R.id.radioHard -> "hard"
                else -> "medium"
            }
            val deadline = dateInput.text.toString().trim().takeIf { type == "task" && it.isNotEmpty() }
            ApiClient.apiService.addTask(Task(title = title, difficulty = difficulty, type = type, deadline = deadline))
                .enqueue(this) { finish() }
        }
    }
}

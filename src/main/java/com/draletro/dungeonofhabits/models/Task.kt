package com.draletro.dungeonofhabits.models

// "type" is "task" or "daily"; only a task has a deadline (yyyy-MM-dd).
data class Task(
    val id: Int = 0,
    val title: String,
    val difficulty: String,
    val type: String,
    val deadline: String?,
    val done: Boolean = false
)

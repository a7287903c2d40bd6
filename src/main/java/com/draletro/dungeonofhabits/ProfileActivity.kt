package com.draletro.dungeonofhabits

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class ProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        ApiClient.apiService.getUserProfile().enqueue(this) { profile ->
            val user = profile.user
            findViewById<TextView>(R.id.textView).text = "Logged in as ${user?.email}"
            findViewById<ImageView>(R.id.characterImage).setImageResource(drawableId("${user?.selectedCharacter}_idle"))
        }
    }
}

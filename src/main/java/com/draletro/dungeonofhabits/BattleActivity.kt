package com.draletro.dungeonofhabits

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class BattleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battle)

        // MainActivity stores the hero's name under "selected_character".
        val character = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("selected_character", "warrior")
        val characterImage = findViewById<ImageView>(R.id.characterImage)
        val resultText = findViewById<TextView>(R.id.textView)
        characterImage.setImageResource(drawableId("${character}_idle"))

        ApiClient.apiService.battle().enqueue(this) { result ->
            findViewById<ImageView>(R.id.imageView).setImageResource(drawableId(result.monster))
            if (result.won) {
                characterImage.setImageResource(drawableId("${character}_victory"))
                resultText.text = "Victory! +${result.xp} XP, +${result.gold} gold"
            } else {
                resultText.text = "Defeat! You lost ${result.hpLost} HP"
            }
        }
    }
}

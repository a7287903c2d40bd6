package com.draletro.dungeonofhabits

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class CharacterActivity : AppCompatActivity() {
    // Each hero has the drawables "<name>_idle" and "<name>_victory".
    private val characters = listOf("angel", "archer", "dragonewt", "rogue", "warrior", "wizard")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_character)

        findViewById<RecyclerView>(R.id.characterPager).adapter =
            ItemAdapter(characters, R.layout.character_item) { view, character ->
                view.findViewById<ImageView>(R.id.characterImage).setImageResource(drawableId("${character}_idle"))
                view.findViewById<TextView>(R.id.characterName).text = character.replaceFirstChar { it.uppercase() }
                view.findViewById<Button>(R.id.selectbtn).setOnClickListener { selectCharacter(character) }
            }
    }

    private fun selectCharacter(character: String) {
        ApiClient.apiService.selectCharacter(mapOf("character" to character)).enqueue(this) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}

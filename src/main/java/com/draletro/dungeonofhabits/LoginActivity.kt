package com.draletro.dungeonofhabits

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val emailEditText = findViewById<EditText>(R.id.emailEditText)
        val passwordEditText = findViewById<EditText>(R.id.passwordEditText)

        findViewById<Button>(R.id.loginbtn).setOnClickListener {
            val email = emailEditText.text.toString().trim()
            val password = passwordEditText.text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ApiClient.apiService.login(mapOf("email" to email, "password" to password)).enqueue(this) {
                ApiClient.token = it["token"]
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}

package com.draletro.dungeonofhabits

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class ShopActivity : AppCompatActivity() {
    private lateinit var goldText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)
        goldText = findViewById(R.id.tv_gold)

        ApiClient.apiService.getUserProfile().enqueue(this) { showGold(it.user?.gold ?: 0) }
        ApiClient.apiService.getShopItems().enqueue(this) { items ->
            findViewById<RecyclerView>(R.id.shop_recycler).adapter = ItemAdapter(items, R.layout.shop_item) { row, item ->
                row.findViewById<ImageView>(R.id.item_icon).setImageResource(drawableId(item.icon))
                row.findViewById<TextView>(R.id.item_name).text = item.name
                row.findViewById<TextView>(R.id.item_price).text = "${item.price} gold"
                row.findViewById<Button>(R.id.btn_buy).setOnClickListener {
                    // The server refuses a buy without enough gold; enqueue shows its message.
                    ApiClient.apiService.buyItem(item.id).enqueue(this) { user ->
                        showGold(user.gold)
                        Toast.makeText(this, "Bought ${item.name}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun showGold(gold: Int) {
        goldText.text = "Gold: $gold"
    }
}

package com.draletro.dungeonofhabits

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.draletro.dungeonofhabits.api.ApiClient
import com.draletro.dungeonofhabits.api.enqueue

class InventoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory)

        ApiClient.apiService.getInventory().enqueue(this) { items ->
            findViewById<RecyclerView>(R.id.inventory_recycler).adapter = ItemAdapter(items, R.layout.inventory_item) { row, item ->
                row.findViewById<ImageView>(R.id.item_icon).setImageResource(drawableId(item.icon))
                row.findViewById<TextView>(R.id.item_name).text = item.name
                row.findViewById<TextView>(R.id.item_quantity).text = "x${item.quantity}"
            }
        }
    }
}

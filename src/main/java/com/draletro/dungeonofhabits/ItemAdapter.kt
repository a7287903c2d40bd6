package com.draletro.dungeonofhabits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows each item in a row inflated from [layout]; [bind] fills the row's views. */
class ItemAdapter<T>(
    private val items: List<T>,
    private val layout: Int,
    private val bind: (View, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])
}

/** The id of the drawable with this name, as MainActivity looks up heroes and pets; 0 when none. */
fun Context.drawableId(name: String?) = resources.getIdentifier(name, "drawable", packageName)

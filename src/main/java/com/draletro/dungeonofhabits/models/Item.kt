package com.draletro.dungeonofhabits.models

// "icon" is the name of the item's drawable, for example "small_hp".
data class ShopItem(val id: String, val name: String, val icon: String, val price: Int)

data class InventoryItem(val id: String, val name: String, val icon: String, val quantity: Int)

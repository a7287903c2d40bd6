package com.draletro.dungeonofhabits

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private val potion = """{"id":"small_hp","name":"Small HP potion","icon":"small_hp""""

    @Test
    fun shopListsItemsBuysAndShowsARefusal() {
        MockApi.answer(
            "GET /profile" to profileJson(),
            "GET /shop" to json("""[$potion,"price":10}]"""),
            "POST /shop/small_hp/buy" to json("""{"gold":20}""")
        )
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val gold = activity.findViewById<TextView>(R.id.tv_gold)
        val items = activity.findViewById<RecyclerView>(R.id.shop_recycler)
        waitUntil { gold.text.isNotEmpty() && items.childCount == 1 }
        assertEquals("Gold: 30", gold.text.toString())
        val row = items.getChildAt(0)
        assertEquals("10 gold", row.findViewById<TextView>(R.id.item_price).text.toString())
        assertEquals(R.drawable.small_hp, shadowOf(row.findViewById<ImageView>(R.id.item_icon).drawable).createdFromResId)

        row.findViewById<Button>(R.id.btn_buy).performClick()
        waitUntil { gold.text.toString() == "Gold: 20" }

        MockApi.answer("POST /shop/small_hp/buy" to json("""{"error":"Not enough gold"}""", 400))
        row.findViewById<Button>(R.id.btn_buy).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough gold" }
        assertEquals("Gold: 20", gold.text.toString())
    }

    @Test
    fun profileShowsWhoIsLoggedInAndTheHero() {
        MockApi.answer("GET /profile" to profileJson(character = "wizard"))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.textView)
        waitUntil { text.text.isNotEmpty() }
        assertEquals("Logged in as a@b.c", text.text.toString())
        assertEquals(R.drawable.wizard_idle, shadowOf(activity.findViewById<ImageView>(R.id.characterImage).drawable).createdFromResId)
    }

    @Test
    fun inventoryListsOwnedItemsWithTheirCount() {
        MockApi.answer("GET /inventory" to json("""[$potion,"quantity":3}]"""))
        val activity = Robolectric.buildActivity(InventoryActivity::class.java).setup().get()
        val items = activity.findViewById<RecyclerView>(R.id.inventory_recycler)
        waitUntil { items.childCount == 1 }
        val row = items.getChildAt(0)
        assertEquals("Small HP potion", row.findViewById<TextView>(R.id.item_name).text.toString())
        assertEquals("x3", row.findViewById<TextView>(R.id.item_quantity).text.toString())
    }
}

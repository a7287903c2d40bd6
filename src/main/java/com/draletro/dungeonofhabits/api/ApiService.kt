package com.draletro.dungeonofhabits.api

import com.draletro.dungeonofhabits.models.BattleResult
import com.draletro.dungeonofhabits.models.InventoryItem
import com.draletro.dungeonofhabits.models.Profile
import com.draletro.dungeonofhabits.models.ShopItem
import com.draletro.dungeonofhabits.models.Task
import com.draletro.dungeonofhabits.models.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @POST("login")
    fun login(@Body credentials: Map<String, String>): Call<Map<String, String>>

    @GET("profile")
    fun getUserProfile(): Call<Profile>

    @POST("character")
    fun selectCharacter(@Body character: Map<String, String>): Call<User>

    @GET("tasks")
    fun getTasks(@Query("type") type: String): Call<List<Task>>

    @POST("tasks")
    fun addTask(@Body task: Task): Call<Task>

    @POST("tasks/{id}/complete")
    fun completeTask(@Path("id") id: Int): Call<User>

    @GET("shop")
    fun getShopItems(): Call<List<ShopItem>>

    @POST("shop/{id}/buy")
    fun buyItem(@Path("id") id: String): Call<User>

    @GET("inventory")
    fun getInventory(): Call<List<InventoryItem>>

    @POST("battle")
    fun battle(): Call<BattleResult>
}

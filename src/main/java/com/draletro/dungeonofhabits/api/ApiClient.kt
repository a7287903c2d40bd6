package com.draletro.dungeonofhabits.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Set by LoginActivity and sent with every call as "Authorization: Bearer <token>".
    var token: String? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }
        .build()

    // The emulator reaches this machine at 10.0.2.2; other hosts set the Java property "api.url".
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.url", "http://10.0.2.2:3000/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)
}

/**
 * Enqueues the call and hands a successful answer's body to [onSuccess]; a refusal shows the
 * server's "error" text, and a failure "Network error".
 */
fun <T> Call<T>.enqueue(context: Context, onSuccess: (T) -> Unit) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            val error = runCatching { JSONObject(response.errorBody()!!.string()).getString("error") }
            Toast.makeText(context, error.getOrDefault("Request failed"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Toast.makeText(context, "Network error: ${t.message}", Toast.LENGTH_SHORT).show()
    }
})

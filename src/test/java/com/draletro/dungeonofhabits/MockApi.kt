/*
 * Gives the Robolectric tests a fake HTTP backend. The server starts the first time MockApi is
 * touched and publishes its base URL. answer() installs a route table and clears the request log,
 * and sent() lets a test count calls. waitUntil() drains the main looper so that callbacks posted
 * from OkHttp's threads get to run.
 */
package com.draletro.dungeonofhabits

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One MockWebServer for the run, as ApiClient reads "api.url" once; each test sets its answers. */
object MockApi {
    private val server = MockWebServer().apply {
        start()
        // This has to happen before the app first reads "api.url", so a test must touch MockApi
        // before it builds any activity.
        System.setProperty("api.url", url("/").toString())
    }
    /**
     * The dispatcher appends from server threads while the test reads on its own thread, hence a
     * copy-on-write list.
     */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    /** Answers each "METHOD /path?query" with its response; any other call gets 404. */
    fun answer(vararg routes: Pair<String, MockResponse>) {
        requests.clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The key uses the raw path with its query, so "GET /tasks?type=task" matches only
                // that exact query string.
                return routes.toMap()["${request.method} ${request.path}"] ?: MockResponse().setResponseCode(404)
            }
        }
    }

    fun sent(call: String) = requests.filter { "${it.method} ${it.path}" == call }
}

fun json(body: String, code: Int = 200): MockResponse = MockResponse().setResponseCode(code).setBody(body)

fun profileJson(character: String? = "rogue", pet: String? = "fox", petLeft: Boolean = false, hpLost: Int = 0, reset: Boolean = false) =
    json("""{"user":{"email":"a@b.c","selectedCharacter":${character?.let { "\"$it\"" }},
        "selectedPet":${pet?.let { """{"species":"$it"}""" }},"level":2,"hp":40,"maxHp":60,"atk":6,"def":7,"xp":120,"gold":30},
        "petLeft":$petLeft,"hpLost":$hpLost,"resetOccurred":$reset}""")

/** Runs the main looper until [done] holds, as answers arrive on OkHttp's threads. */
fun waitUntil(done: () -> Boolean) {
    // 500 rounds with 10 ms sleeps give about five seconds before the assertion fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
}

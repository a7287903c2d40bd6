package com.draletro.dungeonofhabits

import android.widget.Button
import android.widget.EditText
import com.draletro.dungeonofhabits.api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private fun login(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<Button>(R.id.loginbtn).performClick()
        return activity
    }

    @Test
    fun loginKeepsTheTokenAndOpensMainActivity() {
        MockApi.answer("POST /login" to json("""{"token":"t1"}"""))
        val activity = login("a@b.c", "secret")
        waitUntil { activity.isFinishing }
        assertEquals("""{"email":"a@b.c","password":"secret"}""", MockApi.sent("POST /login").single().body.readUtf8())
        assertEquals("t1", ApiClient.token)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyFieldIsRefusedAndNothingIsSent() {
        MockApi.answer()
        val activity = login("a@b.c", "")
        Thread.sleep(100)
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast())
        assertTrue(MockApi.requests.isEmpty())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}

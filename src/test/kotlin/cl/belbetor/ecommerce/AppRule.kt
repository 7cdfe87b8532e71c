package cl.belbetor.ecommerce

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.ExternalResource
import stubs.backend.BackendServer

/**
 * Starts the stub backend on a free port (pointing the app's setting at it) and prepares the stored
 * state before the activity is launched; run it before the compose rule (order = 0).
 */
class AppRule(private val prepare: AppRule.() -> Unit = {}) : ExternalResource() {
    lateinit var backend: BackendServer
        private set

    val context: Context get() = ApplicationProvider.getApplicationContext()

    val preferences get() = context.getSharedPreferences("ecommerce_preferences", Context.MODE_PRIVATE)

    /** Onboarding, the welcome sheet, the district question and the home tooltip all seen. */
    fun onBoardingDone() {
        preferences.edit().putBoolean("show_on_boarding", false).putBoolean("first_login", false)
            .putBoolean("address_sheet_shown", true).putBoolean("tooltip_shown_ADDRESS", true).commit()
    }

    /** A session opened on the stub backend and stored as the app stores it after logging in. */
    fun signedIn(email: String = USER_EMAIL, password: String = USER_PASSWORD) {
        val connection = URL(backend.url() + "customer-service/auth/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\":\"$email\",\"password\":\"$password\"}".toByteArray()) }
        val session = connection.getHeaderField("Set-Cookie").substringBefore(';').substringAfter('=')
        connection.disconnect()
        preferences.edit().putString("user_name", email).putString("session", session).commit()
    }

    /** A JSON POST to the stub backend in the stored session, as the app would send it; the answer's body. */
    fun post(path: String, body: String): String {
        val connection = URL(backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Cookie", "session=" + preferences.getString("session", null))
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200)
        return connection.inputStream.bufferedReader().readText().also { connection.disconnect() }
    }

    /** Saves a product in the signed-in customer's wishlist, as the app does. */
    fun addToWishlist(productId: String) {
        post("customer-service/wishlist/items", "{\"priority\":1,\"productId\":\"$productId\",\"public\":false,\"quantity\":1,\"type\":\"product\"}")
    }

    override fun before() {
        // the analytics stand-ins live as long as the test JVM: start each test with none recorded
        FirebaseAnalytics.getInstance().events.clear()
        FirebaseAnalytics.getInstance().userId = null
        backend = BackendServer.startOnFreePort()
        prepare()
    }

    companion object {
        const val USER_EMAIL = "ana@example.com"
        const val USER_PASSWORD = "Clave2024!"
    }

    override fun after() {
        runCatching { backend.stop() }
    }
}

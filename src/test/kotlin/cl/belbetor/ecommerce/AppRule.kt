package cl.belbetor.ecommerce

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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

    fun onBoardingDone() {
        preferences.edit().putBoolean("show_on_boarding", false).commit()
    }

    override fun before() {
        backend = BackendServer.startOnFreePort()
        prepare()
    }

    override fun after() {
        backend.stop()
    }
}

package cl.belbetor.ecommerce

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cl.belbetor.ecommerce.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README), not a test: starts the stub backend, launches MainActivity through
 * the real App and Hilt graph, prints the route it shows and writes a PNG of the screen
 * (-Dbackend.shot, default app/target/screen.png). With -Dstart.user=EMAIL and -Dstart.password=PASSWORD
 * it starts as that user of the stub backend would after logging in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule(order = 0)
    val app = AppRule {
        System.getProperty("start.user")?.let { user ->
            onBoardingDone()
            signedIn(user, System.getProperty("start.password").orEmpty())
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitFor { compose.activity.currentRoute() != null }
        println("ROUTE " + compose.activity.currentRoute())
        compose.waitForIdle()
        val window = compose.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val out = File(System.getProperty("backend.shot", "target/screen.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN " + out.absolutePath)
    }
}

package cl.belbetor.ecommerce

import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import cl.belbetor.ecommerce.ui.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** The route the activity's NavHost shows, or null before it is composed. */
fun MainActivity.currentRoute(): String? =
    runCatching { navController.currentDestination?.route }.getOrNull()

/**
 * Waits for [condition], letting the main looper's clock run (the app delays on the main
 * dispatcher, and Robolectric's clock moves only when told to).
 */
fun MainRule.waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }
}

fun MainRule.waitForRoute(route: String) = waitFor { activity.currentRoute() == route }

fun MainRule.onAllText(text: String): Int =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

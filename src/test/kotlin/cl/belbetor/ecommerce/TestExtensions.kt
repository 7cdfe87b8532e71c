package cl.belbetor.ecommerce

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import cl.belbetor.ecommerce.ui.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** The activity started from [link], as a notification or another app opens it. */
fun startedWith(link: String): MainRule = AndroidComposeTestRule(
    ActivityScenarioRule<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse(link))
    )
) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

/** The view model of the screen shown, as the screen itself gets it. */
inline fun <reified T : ViewModel> MainRule.screenViewModel(): T {
    val entry = activity.navController.currentBackStackEntry!!
    return ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[T::class.java]
}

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

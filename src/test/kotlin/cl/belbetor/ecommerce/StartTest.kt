/*
 * Walks a fresh install through onboarding: two pages via Siguiente, then Comenzar, then the
 * notification sheet declined with Cancelar. It checks the route the app reaches and the
 * show_on_boarding preference the flow stores.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.OnBoardingRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh install opens onboarding; finishing it stores the flag and moves on to Welcome. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshInstallShowsOnboardingThenWelcome() {
        compose.waitForRoute(OnBoardingRoute.OnBoarding.path)
        compose.onNodeWithText("Tu farmacia en casa").assertExists()
        compose.onNodeWithText("Siguiente").performClick()
        // The second page's text proves the first Siguiente moved the pager before it is clicked
        // again.
        compose.onNodeWithText("Retira o recibe").assertExists()
        compose.onNodeWithText("Siguiente").performClick()
        compose.onNodeWithText("Comenzar").performClick()
        // the notification-permission sheet; declining still finishes onboarding
        compose.onNodeWithText("Activa las notificaciones").assertExists()
        compose.onNodeWithText("Cancelar").performClick()

        compose.waitForRoute(LoginRoute.Welcome.path)
        // The read uses true as its default, so the assertion passes only if false was actually
        // written.
        assertFalse(app.preferences.getBoolean("show_on_boarding", true))
        assertEquals(LoginRoute.Welcome.path, compose.activity.currentRoute())
    }
}

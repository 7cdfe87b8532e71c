/*
 * Covers the entry flow. It tests log in from Welcome with good and bad credentials, logout, the
 * form's button rule, the guest path, the first-visit create-account sheet across two activity
 * starts, and a stored session reaching Main on start. Each class's app rule sets preferences
 * before the activity launches. The tests then check the stored preferences, the test backend's
 * sessions and push state, and the analytics events.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.AppRule.Companion.USER_PASSWORD
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in from Welcome, the guest session, and the form's rules. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for Welcome, then fills the fields found by their label text and text-input action;
     * the caller taps Ingresar.
     */
    private fun typeCredentials(email: String, password: String) {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNode(hasSetTextAction() and hasText("Correo electrónico")).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText("Contraseña")).performTextInput(password)
    }

    @Test
    fun registeredUserLogsInAndLandsOnMain() {
        typeCredentials(USER_EMAIL, USER_PASSWORD)
        compose.onNode(hasText("Ingresar") and hasClickAction()).performClick()

        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // After log in, the email is stored as user_name and a non-empty session is stored.
        assertEquals(USER_EMAIL, app.preferences.getString("user_name", null))
        assertTrue(app.preferences.getString("session", null).orEmpty().isNotEmpty())
        assertTrue(FirebaseAnalytics.getInstance().events.contains("login"))
        // Push registration is waited for rather than asserted at once, since it follows the
        // landing on Main.
        compose.waitFor { app.backend.rest.pushEnabled(USER_EMAIL) }
    }

    @Test
    fun logoutEndsTheSessionClearsItAndReturnsToWelcome() {
        typeCredentials(USER_EMAIL, USER_PASSWORD)
        compose.onNode(hasText("Ingresar") and hasClickAction()).performClick()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { app.backend.rest.pushEnabled(USER_EMAIL) }

        compose.onNodeWithContentDescription("Menú").performClick()
        compose.waitFor { compose.onAllText("Cerrar sesión") == 1 }
        compose.onNodeWithText("Iniciar sesión").assertDoesNotExist()
        compose.onNodeWithText("Cerrar sesión").performClick()

        compose.waitForRoute(LoginRoute.Welcome.path)
        // Logout must close the server session and remove the stored one; push is then waited on
        // until it is off.
        assertEquals(0, app.backend.rest.openSessions())
        assertFalse(app.preferences.contains("session"))
        compose.waitFor { !app.backend.rest.pushEnabled(USER_EMAIL) }
    }

    @Test
    fun wrongPasswordShowsTheGenericError() {
        typeCredentials(USER_EMAIL, "otra-clave")
        compose.onNode(hasText("Ingresar") and hasClickAction()).performClick()

        compose.waitFor { compose.onAllText("Correo o contraseña incorrectos") == 1 }
        // A failed log in stays on Welcome and stores no session.
        assertEquals(LoginRoute.Welcome.path, compose.activity.currentRoute())
        assertFalse(app.preferences.contains("session"))
    }

    @Test
    fun emptyPasswordKeepsTheButtonDisabled() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNode(hasSetTextAction() and hasText("Correo electrónico")).performTextInput(USER_EMAIL)
        // An email alone leaves the button disabled, and a one-character password is enough to
        // enable it.
        compose.onNode(hasText("Ingresar") and hasClickAction()).assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Contraseña")).performTextInput("x")
        compose.onNode(hasText("Ingresar") and hasClickAction()).assertIsEnabled()
    }

    @Test
    fun guestPathOpensMainAsGuest() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNodeWithText("Continuar como invitado").performClick()

        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // A guest has an empty user name yet still one open server session.
        assertEquals("", app.preferences.getString("user_name", null))
        assertEquals(1, app.backend.rest.openSessions())
        compose.onNodeWithContentDescription("Menú").performClick()
        compose.waitFor { compose.onAllText("Iniciar sesión") == 1 }
        compose.onNodeWithText("Cerrar sesión").assertDoesNotExist()
    }
}

/** A new user's first visit to Welcome offers to create an account, once. */
@RunWith(RobolectricTestRunner::class)
class WelcomeSheetTest {
    /**
     * Only the onboarding flag is set, with no session, so the app opens on Welcome as a new user.
     */
    @get:Rule(order = 0)
    val app = AppRule { preferences.edit().putBoolean("show_on_boarding", false).commit() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * runCatching turns the failed assertion into false, so the test can wait both for the sheet
     * to appear and for it to go.
     */
    private fun sheetShown() = runCatching { compose.onNodeWithText("Ahora no").assertIsDisplayed() }.isSuccess

    @Test
    fun firstVisitSheetLeadsToSignUp() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.waitFor { sheetShown() }
        compose.onNode(hasText("Crear cuenta") and hasAnySibling(hasText("Ahora no"))).performClick()
        compose.waitForRoute(LoginRoute.SignUp.path)
    }

    @Test
    fun notNowClosesTheSheetAndASecondStartShowsNone() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.waitFor { sheetShown() }
        compose.onNodeWithText("Ahora no").performClick()
        compose.waitFor { !sheetShown() }
        // With a default of true, this passes only if first_login was written as false.
        assertFalse(app.preferences.getBoolean("first_login", true))

        // The rule's activity is closed and a new one is launched on the same stored preferences,
        // which makes a second start; use closes it at the end.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor { compose.onAllText("Bienvenido") == 1 }
            // Advancing the clock two seconds gives a delayed sheet time to show before the check
            // that it does not.
            compose.mainClock.advanceTimeBy(2_000)
            assertFalse(sheetShown())
        }
    }
}

/** A stored session: the next start goes to Main, loads the profile and sends the app-open event. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun storedSessionLoadsProfileAndSendsAppOpen() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { FirebaseAnalytics.getInstance().events.contains("app_open") }
        // The analytics user id must be c-123 after the profile loads.
        assertEquals("c-123", FirebaseAnalytics.getInstance().userId)
    }
}

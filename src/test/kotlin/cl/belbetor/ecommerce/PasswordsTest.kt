/*
 * Runs sign-up, password recovery and password change through the UI against the fake backend,
 * then checks what the backend stored. Text fields are found by their label and filled after an
 * attempted scroll; buttons are found by clickable text, taking the first match. Sign-up and
 * recovery start on the welcome screen with onboarding done and nobody signed in, while
 * ChangePasswordTest starts signed in as the seeded customer. That customer's e-mail and password
 * come from AppRule's companion constants, and the server's taken-e-mail and taken-document checks
 * are hit with that customer's data.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.AppRule.Companion.USER_PASSWORD
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.AccountRoute
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scrolls the node into view when it sits in a scrolling container. */
private fun SemanticsNodeInteraction.reveal(): SemanticsNodeInteraction =
    apply { runCatching { performScrollTo() } }

/**
 * onNode fails if no field or more than one field matches the label, so labels must be distinct on
 * the screen.
 */
private fun MainRule.type(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label)).reveal().performTextInput(text)

/** Clicks the first clickable node with that text (a hidden sheet may hold another). */
private fun MainRule.click(text: String) = onAllNodes(hasText(text) and hasClickAction()).onFirst().reveal().performClick()

/** Sign-up in two steps from the welcome screen, and the server's checks of e-mail and document. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    // Fills every first-step field and ticks the toggleable node; each test then picks the RUT and
    // e-mail that reach a different server check.
    private fun fillStepOne(rut: String, email: String) {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.click("Crear cuenta")
        compose.waitForRoute(LoginRoute.SignUp.path)
        compose.type("RUT", rut)
        compose.type("Nombre", "Pedro")
        compose.type("Apellido", "Soto")
        compose.type("Correo electrónico", email)
        compose.type("Celular (+56 9)", "87654321")
        compose.type("Fecha de nacimiento (DD/MM/AAAA)", "01/02/1990")
        compose.onNodeWithText("Masculino").reveal().performClick()
        // isToggleable must match a single node, so this step is expected to have exactly one
        // toggle.
        compose.onNode(isToggleable()).reveal().performClick()
    }

    @Test
    fun newCustomerSignsUpAndCanLogIn() {
        // Neither this RUT nor this e-mail belongs to an existing account, so both server checks
        // pass.
        fillStepOne("12345678-5", "pedro@example.com")
        compose.click("Continuar")

        compose.waitForRoute(LoginRoute.Password.path)
        compose.type("Nueva contraseña", "Segura2024")
        compose.type("Repite la contraseña", "Segura2024")
        compose.click("Crear cuenta")

        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // The backend recorded the chosen password for the new e-mail, and the app kept that
        // e-mail under user_name in its preferences.
        assertEquals("Segura2024", app.backend.rest.password("pedro@example.com"))
        assertEquals("pedro@example.com", app.preferences.getString("user_name", null))

        // the new customer's club level and a profile edit that keeps the phone as signed up
        compose.openAccountTab()
        compose.openEntry("Tu nivel y tus beneficios", AccountRoute.Club.path)
        compose.waitFor { compose.onAllText("Socio Plata") == 1 }
        // Goes back to the Account tab through the back dispatcher, on the UI thread, so the next
        // entry can be opened.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        // Waits until the profile's name field holds the signed-up name before replacing it.
        compose.waitFor { compose.onAllNodes(hasSetTextAction() and hasText("Pedro")).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasSetTextAction() and hasText("Pedro")).performTextReplacement("Pedro Pablo")
        compose.click("Guardar cambios")
        compose.waitFor { compose.onAllText("Tus datos fueron actualizados") == 1 }
        // The save is checked against the backend's stored profile, not only the success message.
        assertEquals("Pedro Pablo", app.backend.account.profile("pedro@example.com")["firstName"].asString)
    }

    @Test
    fun takenEmailIsShownOnItsField() {
        // This RUT is the seeded customer's too, as the recovery test shows; with both values
        // taken, the e-mail error is the one expected.
        fillStepOne("11111111-1", USER_EMAIL)
        compose.click("Continuar")

        compose.waitFor { compose.onAllText("Ya existe una cuenta con este correo") == 1 }
        // Staying on the sign-up route shows the error kept the user on step one.
        assertEquals(LoginRoute.SignUp.path, compose.activity.currentRoute())
    }

    @Test
    fun takenDocumentIsShownOnTheRutField() {
        // Only the RUT is taken here, so the document error is expected instead.
        fillStepOne("11111111-1", "otra@example.com")
        compose.click("Continuar")

        compose.waitFor { compose.onAllText("Ya existe una cuenta con este RUT") == 1 }
        assertEquals(LoginRoute.SignUp.path, compose.activity.currentRoute())
    }
}

/** Recover password from the welcome screen: a known document gets the e-mail, an unknown one the server's error. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun recover(rut: String) {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.click("¿Olvidaste tu contraseña?")
        compose.waitForRoute(LoginRoute.RecoverPassword.path)
        compose.type("RUT", rut)
        compose.click("Recuperar contraseña")
    }

    @Test
    fun knownDocumentShowsCheckYourEmailAndGoesHome() {
        recover("11111111-1")
        compose.waitFor { compose.onAllText("Revisa tu correo") == 1 }
        // The recovery e-mail went to the seeded customer, the account that holds this RUT.
        assertEquals(listOf(USER_EMAIL), app.backend.rest.recoveryEmails)

        compose.click("Volver al inicio")
        compose.waitForRoute(LoginRoute.Welcome.path)
    }

    @Test
    fun unknownDocumentShowsTheServerError() {
        recover("12345678-5")
        compose.waitFor { compose.onAllText("No encontramos una cuenta con el RUT 12345678-5") == 1 }
        // An unknown RUT sends no e-mail at all.
        assertTrue(app.backend.rest.recoveryEmails.isEmpty())
    }
}

/** Change password from the side menu of a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Fills the current password and the new one twice, then submits.
     */
    private fun change(current: String, new: String) {
        compose.type("Contraseña actual", current)
        compose.type("Nueva contraseña", new)
        compose.type("Repite la contraseña", new)
        compose.click("Cambiar contraseña")
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithContentDescription("Menú").performClick()
        compose.waitFor { compose.onAllText("Cambiar contraseña") == 1 }
        compose.onNodeWithText("Cambiar contraseña").performClick()
        compose.waitForRoute(MainRoute.ChangePassword.path)

        change("no-es-esta", "Nueva2025x")
        compose.waitFor { compose.onAllText("La contraseña actual no es correcta") == 1 }
        // A refused change leaves the stored password as it was.
        assertEquals(USER_PASSWORD, app.backend.rest.password(USER_EMAIL))

        // The wrong value stays in the current-password field after the error, so it is cleared
        // before retyping; the new-password fields keep their values and are not retyped.
        compose.onNode(hasSetTextAction() and hasText("Contraseña actual")).performTextClearance()
        compose.type("Contraseña actual", USER_PASSWORD)
        compose.click("Cambiar contraseña")
        compose.waitFor { compose.onAllText("Tu contraseña fue cambiada") == 1 }
        assertEquals("Nueva2025x", app.backend.rest.password(USER_EMAIL))
    }
}

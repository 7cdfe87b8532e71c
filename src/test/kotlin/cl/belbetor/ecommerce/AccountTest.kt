/*
 * Drives the app's Account tab under Robolectric through the Compose test rule, with AppRule
 * preparing the session and a backend that the assertions read back. Three classes cover a
 * signed-in customer, a customer whose statement download fails, and a guest. Each test reaches
 * the Account tab via openAccountTab and opens entries with openEntry. It then checks the screen
 * and, where data is saved, the backend's stored profile or the app's preferences.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cl.belbetor.ecommerce.AppRule.Companion.USER_EMAIL
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.account.viewmodel.CustomerInvoiceViewModel
import cl.belbetor.ecommerce.ui.route.AccountRoute
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Waits for the main route before tapping the tab so that the bottom bar is there, then waits for
 * the Account route so that later steps find its content.
 */
internal fun MainRule.openAccountTab() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithText("Cuenta").performClick()
    waitForRoute(BottomAppBarRoute.Account.path)
}

/** Opens an entry of the Account tab by its description (the side menu, composed too, shows names only). */
internal fun MainRule.openEntry(description: String, route: String) {
    // Waiting for exactly one node avoids clicking while the entry is missing or matched twice.
    waitFor { onAllText(description) == 1 }
    onNodeWithText(description).performClick()
    waitForRoute(route)
}

/**
 * Finds an editable field by the text it currently shows, so after a replacement the field must be
 * found by its new text.
 */
private fun MainRule.field(value: String) = onNode(hasSetTextAction() and hasText(value))

/** The Account tab, the profile, the club level, the statement and assisted shopping, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfPageStandIn::class])
class AccountTest {
    // Order 0 is the outer rule, so the onboarding and session state set up here exist before
    // order 1 launches MainActivity.
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    // onBackPressed must run on the main thread, hence runOnUiThread.
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun accountTabShowsTheCustomersNameAndEachEntryOpensItsScreen() {
        compose.openAccountTab()
        compose.waitFor { compose.onAllText("Hola, Ana Rojas") == 1 }
        // Each entry is opened and left again, and the Account route is awaited before the next
        // entry so that openEntry does not act on the screen just left.
        listOf(
            "Nombre, correo y teléfono" to AccountRoute.Profile.path,
            "Tu nivel y tus beneficios" to AccountRoute.Club.path,
            "Tus compras y ahorros del mes" to AccountRoute.Statement.path,
            "Compra por teléfono con un químico farmacéutico" to AccountRoute.AssistedShopping.path,
            "Actualiza tu clave de acceso" to MainRoute.ChangePassword.path,
        ).forEach { (entry, route) ->
            compose.openEntry(entry, route)
            back()
            compose.waitForRoute(BottomAppBarRoute.Account.path)
        }
        // The sign-out entry is present for a signed-in customer.
        compose.onNodeWithText("Sal de tu cuenta en este teléfono").assertExists()
    }

    @Test
    fun profileEditsAreSavedOnTheServerAndShownAfterReopening() {
        compose.openAccountTab()
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        // The phone number appearing marks the profile as loaded; the fields are then found by
        // their current values.
        compose.waitFor { compose.onAllText("912345678") == 1 }
        compose.field("1990-04-12").assertExists()
        compose.field(USER_EMAIL).assertExists()

        compose.field("Ana").performTextReplacement("Ana María")
        compose.field("Rojas").performTextReplacement("Rojas Pérez")
        compose.field("912345678").performTextReplacement("998877665")
        compose.onNodeWithText("Guardar cambios").performScrollTo().performClick()
        compose.waitFor { compose.onAllText("Tus datos fueron actualizados") == 1 }
        // The profile is checked on the backend as well as on screen, so a save that only changed
        // local state would fail here.
        val stored = app.backend.account.profile(USER_EMAIL)
        assertEquals("Ana María", stored["firstName"].asString)
        assertEquals("Rojas Pérez", stored["lastName"].asString)
        assertEquals("998877665", stored["phoneMobile"].asString)

        back()
        // The greeting joins the new first and last names.
        compose.waitFor { compose.onAllText("Hola, Ana María Rojas Pérez") == 1 }
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        // Reopening reads the profile again, and the new phone number must show before the name
        // fields are checked.
        compose.waitFor { compose.onAllText("998877665") == 1 }
        compose.field("Ana María").assertExists()
        compose.field("Rojas Pérez").assertExists()
    }

    @Test
    fun malformedEmailIsRefusedWithTheServersMessage() {
        compose.openAccountTab()
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        compose.waitFor { compose.onAllText(USER_EMAIL) == 1 }
        compose.field(USER_EMAIL).performTextReplacement("ana@correo")
        compose.onNodeWithText("Guardar cambios").performScrollTo().performClick()

        compose.waitFor { compose.onAllText("El correo electrónico no es válido") == 1 }
        // The stored email is unchanged after the refusal.
        assertEquals(USER_EMAIL, app.backend.account.profile(USER_EMAIL)["email"].asString)
    }

    @Test
    fun changingTheEmailAsksForTheCurrentPasswordAndRenewsTheSessionWithIt() {
        compose.openAccountTab()
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        compose.waitFor { compose.onAllText(USER_EMAIL) == 1 }
        compose.field(USER_EMAIL).performTextReplacement("ana.rojas@example.com")
        compose.onNodeWithText("Guardar cambios").performScrollTo().performClick()
        // Changing the email needs the current password, so the first save only asks for it.
        compose.waitFor { compose.onAllText("Ingresa tu contraseña actual para cambiar el correo") == 1 }

        compose.onNode(hasSetTextAction() and hasText("Contraseña actual (para cambiar el correo)"))
            .performTextReplacement(AppRule.USER_PASSWORD)
        compose.onNodeWithText("Guardar cambios").performScrollTo().performClick()
        compose.waitFor { compose.onAllText("Tus datos fueron actualizados") == 1 }
        assertEquals("ana.rojas@example.com", app.backend.account.profile("ana.rojas@example.com")["email"].asString)
        // The preferences key user_name now holds the new email.
        assertEquals("ana.rojas@example.com", app.preferences.getString("user_name", null))

        // the session follows the account: the profile is read again with it
        back()
        compose.openEntry("Nombre, correo y teléfono", AccountRoute.Profile.path)
        compose.waitFor { compose.onAllText("ana.rojas@example.com") == 1 }
    }

    @Test
    fun clubShowsTheCustomersLevelAndTheBenefitsFromContentful() {
        compose.openAccountTab()
        compose.openEntry("Tu nivel y tus beneficios", AccountRoute.Club.path)
        // The level name showing marks the club data as loaded before the benefits are checked.
        compose.waitFor { compose.onAllText("Socio Oro") == 1 }
        compose.onNodeWithText("15%").assertExists()
        compose.onNodeWithText("de descuento en una compra el mes de tu cumpleaños").assertExists()
        compose.onNodeWithText("x2").assertExists()
        compose.onNodeWithText("puntos en tus compras de los martes").assertExists()
    }

    @Test
    fun statementIsDownloadedAndShownPageByPage() {
        compose.openAccountTab()
        compose.openEntry("Tus compras y ahorros del mes", AccountRoute.Statement.path)
        // Exactly one page image described as page 1 of 1 means the statement rendered as a single
        // page.
        compose.waitFor { compose.onAllNodes(hasContentDescription("Página 1 de 1")).fetchSemanticsNodes().size == 1 }
        // ISO-8859-1 maps every byte to one character, so the text checks run on the raw file
        // without decoding errors.
        val pdf = File(app.context.cacheDir, CustomerInvoiceViewModel.STATEMENT_FILE).readBytes()
            .toString(Charsets.ISO_8859_1)
        // %PDF- is the header that every PDF file starts with.
        assertTrue(pdf.startsWith("%PDF-"))
        assertTrue(pdf.contains("Cartola de Ana Rojas"))
        assertTrue(pdf.contains("Compra 15/03 App: \$8.450"))
    }

    @Test
    fun assistedShoppingShowsStepsSchedulesCitiesAndCost() {
        compose.openAccountTab()
        compose.openEntry("Compra por teléfono con un químico farmacéutico", AccountRoute.AssistedShopping.path)
        compose.waitFor { compose.onAllText("Llama al 600 360 6000") == 1 }
        compose.onNodeWithText("Recibe tu pedido en casa").assertExists()

        // the first commune served is chosen; a day without service reads "Sin servicio"
        compose.onNodeWithText("09:00 - 20:00 hrs.").assertExists()
        compose.onNodeWithText("10:00 - 14:00 hrs.").assertExists()
        compose.onNodeWithText("Sin servicio").assertExists()
        compose.onNodeWithText("Maipú").assertDoesNotExist()
        // onFirst picks one of possibly several matching nodes, and scrolling to it first brings
        // it into view before the click.
        compose.onAllNodes(hasText("Las Condes")).onFirst().performScrollTo().performClick()
        compose.waitFor { compose.onAllText("09:00 - 19:00 hrs.") == 1 }
        // The second commune has two days without service, against one for the first.
        assertEquals(2, compose.onAllText("Sin servicio"))

        compose.onNodeWithText("Zona de cobertura").assertExists()
        compose.onNodeWithText("Otras ciudades").assertExists()
        compose.onNodeWithText("Valparaíso").assertExists()
        // Scrolls to the cost section first so that the texts checked after it are in view.
        compose.onNodeWithText("Costo del servicio").performScrollTo()
        compose.onNodeWithText("El despacho de una compra telefónica cuesta \$2.990.").assertExists()
        compose.onNodeWithText("Gratis en compras sobre \$30.000").assertExists()
        compose.onNodeWithText("Preguntas frecuentes").assertExists()
    }
}

/** A customer whose statement is not there yet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfPageStandIn::class])
class AccountStatementErrorTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn(email = "luis@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun failedDownloadShowsTheError() {
        compose.openAccountTab()
        // The greeting confirms that the session belongs to this customer before the statement is
        // opened.
        compose.waitFor { compose.onAllText("Hola, Luis Soto") == 1 }
        compose.openEntry("Tus compras y ahorros del mes", AccountRoute.Statement.path)
        // The error text must appear exactly once after the download fails.
        compose.waitFor { compose.onAllText("No pudimos descargar tu cartola. Inténtalo de nuevo.") == 1 }
        compose.onNodeWithText("Reintentar").assertExists()
    }
}

/** The Account tab of a guest session. */
@RunWith(RobolectricTestRunner::class)
class AccountGuestTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun guestSeesLogInAndSignUpEntries() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        // The guest path leaves the welcome screen without signing in.
        compose.onNodeWithText("Continuar como invitado").performClick()
        compose.openAccountTab()
        compose.onNodeWithText("Ingresa o crea tu cuenta").assertExists()
        compose.waitFor { compose.onAllText("Regístrate y compra más rápido") == 1 }
        compose.onNodeWithText("Nombre, correo y teléfono").assertDoesNotExist()
        // a Link entry opens its web address in the app's web page
        compose.openEntry("Preguntas frecuentes y contacto", MainRoute.WebView.path)
        // The web address reaches the web route as its url argument.
        assertEquals("https://farmacia.example/ayuda", compose.activity.navController.currentBackStackEntry?.arguments?.getString("url"))
        // back() belongs to AccountTest, so the same call is made directly here.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.openEntry("Ingresa con tu RUT o correo", LoginRoute.EmailLogin.path)
    }
}

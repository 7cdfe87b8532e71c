/*
 * Checks the health-needs tab, reached through the Club button, for a signed-in customer and for a
 * guest. On the first visit a start button fronts the page. After it, the customer sees savings,
 * enrolled products and the terms, while the guest sees the page with no savings line. A second
 * visit must skip the start step.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Matched in full, so any change to the server's wording breaks the count check that uses it.
 */
private const val TERMS = "Descuentos progresivos por unidad; hasta dos productos por cliente."

/**
 * Shared by both classes: it taps the Club tab and waits for its route before the caller looks for
 * content.
 */
private fun MainRule.openClubTab() {
    onNodeWithText("Club").performClick()
    waitForRoute(BottomAppBarRoute.HealthNeeds.path)
}

/** The health-needs tab of a customer with two products enrolled: onboarding once, then the page. */
@RunWith(RobolectricTestRunner::class)
class HealthNeedsPageTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        // This account is the one whose enrolled products and savings the page test expects.
        signedIn("luis@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun onboardingThenNecessityWithSavingsProductsAndTerms() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.openClubTab()
        compose.waitFor { compose.onAllText("Comenzar") == 1 }
        compose.onNodeWithText("Comenzar").performClick()
        // 18990 at 10% (2nd unit) and 20% (3rd unit)
        compose.waitFor { compose.onAllText("Has ahorrado \$5.697") == 1 }
        compose.onNodeWithText("Crema hidratante facial 50 ml").assertExists()
        compose.onNodeWithText("Pañales etapa 3 talla M 50 unidades").assertExists()
        compose.onNodeWithText("Términos y condiciones").performClick()
        compose.waitFor { compose.onAllText(TERMS) == 2 } // its row and the sheet
        // the onboarding is not offered again
        compose.onNodeWithText("Inicio").performClick()
        compose.openClubTab()
        // The page content is waited for first, so the missing start button is not checked against
        // a screen that is still loading.
        compose.waitFor { compose.onAllText("Cuidado diario") > 0 }
        compose.onNodeWithText("Comenzar").assertDoesNotExist()
    }
}

/** A guest sees the program's page without savings. */
@RunWith(RobolectricTestRunner::class)
class HealthNeedsGuestTest {
    @get:Rule(order = 0)
    val app = AppRule { onBoardingDone() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun guestSeesNecessitiesWithoutSavings() {
        compose.waitForRoute(LoginRoute.Welcome.path)
        compose.onNodeWithText("Continuar como invitado").performClick()
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.openClubTab()
        compose.onNodeWithText("Comenzar").performClick()
        // Unlike the signed-in test, more than one match is required here.
        compose.waitFor { compose.onAllText("Cuidado diario") > 1 }
        // substring = true catches the savings line whatever amount follows the words.
        compose.onNodeWithText("Has ahorrado", substring = true).assertDoesNotExist()
    }
}

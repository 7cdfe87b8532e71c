/*
 * Drives the discounts tab from start to finish. The app rule first prepares an onboarded,
 * signed-in state, and only then does the activity launch. The test opens the tab and waits for
 * the server's promotions. It checks which promotions show and which do not, copies a coupon's
 * code and reads it back from the system clipboard, then waits for the menu section.
 */
package cl.belbetor.ecommerce

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discounts tab: the server's current promotions by card kind, a coupon's code copied, and the menu. */
@RunWith(RobolectricTestRunner::class)
class DiscountsTest {
    /**
     * Order 0 makes this the outer rule, so its setup block runs before the compose rule at order
     * 1 launches MainActivity.
     */
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun promotionsByKindCouponCopiedAndMenu() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithText("Ofertas").performClick()
        // Waiting on a promotion's text gives the tab's load time to finish, and the count of
        // exactly one also fails if the text shows twice.
        compose.waitFor { compose.onAllText("Despacho gratis") == 1 }
        compose.onNodeWithText("Cyber Farmacia").assertExists()
        compose.onNodeWithText("15%").assertExists() // the percent card
        compose.onNodeWithText("Liquidación de invierno").assertDoesNotExist() // ended
        compose.onNodeWithText("ENVIOGRATIS").assertExists()
        compose.onNodeWithText("Copiar código").performScrollTo().performClick()
        compose.waitFor { compose.onAllText("Código ENVIOGRATIS copiado") == 1 }
        // The code is read back from the system clipboard service, so the check covers what was
        // really copied and not just the confirmation text.
        val clipboard = app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ENVIOGRATIS", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        compose.waitFor { compose.onAllText("Descuentos por convenio") == 1 }
    }
}

/*
 * Checks the document screen in two ways. Reached from the discounts tab's terms link, the
 * downloaded PDF must render as a single page. Reached by navigating straight to a URL on the test
 * backend that the test expects to fail, the download error must show.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasContentDescription
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A document link (the discounts menu's terms) downloads and shows the PDF; a missing one shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfPageStandIn::class])
class DocumentTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    /**
     * Launched after the outer app rule has set up an onboarded, signed-in state.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun documentLinkShowsThePdf() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithText("Ofertas").performClick()
        compose.waitFor { compose.onAllText("Bases de las promociones") == 1 }
        compose.onNodeWithText("Bases de las promociones").performScrollTo().performClick()
        compose.waitForRoute(MainRoute.Document.path)
        // The rendered page is found by its content description, which names the page and the
        // total, so a single-page document must read one of one.
        compose.waitFor { compose.onAllNodes(hasContentDescription("Página 1 de 1")).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun failedDownloadShowsTheError() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        // The navigation call runs on the UI thread. The URL is built from the test backend's base
        // URL plus a document path, and only the error text is then expected.
        compose.runOnUiThread { compose.activity.navController.navigate(MainRoute.Document.BASE + "?url=" + app.backend.url() + "documents/no-existe.pdf") }
        compose.waitFor { compose.onAllText("No pudimos descargar el documento. Inténtalo de nuevo.") == 1 }
    }
}

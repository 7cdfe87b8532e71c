/*
 * Drives the prescriptions tab under Robolectric. The page loads in a WebView carrying the session
 * cookie, and the bottom bar follows whichever path the WebView client is told has started. A link
 * to programas is caught by the client and becomes an in-app notice, which leads to the speciality
 * programs route. Nothing loads pages for real, so the client is called by hand through the
 * WebView's shadow. Each check waits on the UI with waitFor rather than asserting at once.
 */
package cl.belbetor.ecommerce

import android.webkit.CookieManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prescriptions tab: the page with the session, the bottom bar by path, and the programs link. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionsTest {
    /**
     * Order 0 makes this rule the outer one, so its onboarding and sign-in set-up is in place
     * before the compose rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun pageWithSessionBottomBarByPathAndProgramsOpenTheSpecialityPrograms() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.onNodeWithText("Recetas").performClick()
        val page = app.backend.url() + "recetas"
        // Waits until the WebView's last loaded URL is the backend's recetas page, so the cookie
        // check below runs after that load.
        compose.waitFor { compose.webView()?.let { shadowOf(it).lastLoadedUrl } == page }
        assertTrue(CookieManager.getInstance().getCookie(page).orEmpty().contains("session="))

        val webView = compose.webView()!!
        val client = shadowOf(webView).webViewClient
        // Path cases: ayuda/recetas hides the bar, recetas/historial shows it again, and the bare
        // root without its trailing slash hides it.
        compose.runOnUiThread { client.onPageStarted(webView, app.backend.url() + "ayuda/recetas", null) }
        compose.waitFor { compose.onAllText("Inicio") == 0 } // the bottom bar is hidden
        compose.runOnUiThread { client.onPageStarted(webView, app.backend.url() + "recetas/historial", null) }
        compose.waitFor { compose.onAllText("Inicio") == 1 }
        compose.runOnUiThread { client.onPageStarted(webView, app.backend.url().trimEnd('/'), null) } // the site's root
        compose.waitFor { compose.onAllText("Inicio") == 0 }

        // canGoBack is set true, so a back press could go back in the WebView; goBackInvocations
        // staying 0 below shows the back press closed the notice instead.
        shadowOf(webView).setCanGoBack(true)
        // true from shouldOverrideUrlLoading means the client keeps the WebView from loading
        // programas itself and opens the notice.
        compose.runOnUiThread { assertTrue(client.shouldOverrideUrlLoading(webView, request(app.backend.url() + "programas"))) }
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 1 }
        Espresso.pressBack()
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 0 }
        assertEquals(0, shadowOf(webView).goBackInvocations)
        compose.runOnUiThread { assertTrue(client.shouldOverrideUrlLoading(webView, request(app.backend.url() + "programas"))) }
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 1 }
        // The button is matched by its text and enabled state together, so the click waits for a
        // usable Aceptar.
        compose.onNode(hasText("Aceptar") and isEnabled()).performClick()
        compose.waitForRoute(MainRoute.SpecialityPrograms.path)
        compose.waitFor { compose.onAllText("Programa Diabetes") == 1 }
        compose.onNodeWithText("Programa Corazón").assertExists()
    }
}

/*
 * Robolectric tests of the app's in-app web pages. One test taps a banner on the main screen,
 * waits for the web view to load the page, then hands its WebViewClient a product link that the
 * app intercepts, and follows the dialog to the product screen. The other starts the activity from
 * a transparency link and checks the exact URL the web view loads. In each class, AppRule (set up
 * with onBoardingDone and signedIn) has order 0, so it is applied before the compose rule at order
 * 1 launches MainActivity.
 */
package cl.belbetor.ecommerce

import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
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

/** The web view the activity shows, once composed. */
internal fun MainRule.webView(): WebView? {
    // Depth-first search in child order: the first WebView met wins, and null comes back when the
    // tree holds none, as before the web view route is composed.
    fun find(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)
}

/** A link followed in a web view, as the page would ask to load it. */
internal fun request(url: String) = object : android.webkit.WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}

/** A link banner opens the in-app page; a blacklisted link shows the dialog and opens the app's screen. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun linkBannerOpensThePageAndABlacklistedLinkOffersTheProduct() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllNodes(hasContentDescription("Despacho gratis")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Despacho gratis").performClick()

        compose.waitForRoute(MainRoute.WebView.path)
        // Robolectric's WebView shadow records the last loadUrl, and this compares it with the
        // stub backend's base URL plus the page path.
        compose.waitFor { compose.webView()?.let { shadowOf(it).lastLoadedUrl } == app.backend.url() + "pages/despacho.html" }
        compose.waitFor { compose.onAllText("Despacho gratis") == 1 }

        val webView = compose.webView()!!
        val blocked = app.backend.url() + "producto/100004.html"
        // The client is called directly on the UI thread, as a page following the link would call
        // it; a true result means the app takes over the load instead of the web view.
        compose.runOnUiThread { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(blocked))) }
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 1 }
        // Matching on isEnabled as well as the text picks only a clickable Aceptar node.
        compose.onNode(hasText("Aceptar") and isEnabled()).performClick()
        compose.waitForRoute(MainRoute.DetailProduct.path)
        compose.waitFor { compose.onAllText("Losartán 50 mg 30 comprimidos") > 0 }
    }
}

/** A transparency notification link opens the transparency page with the customer's key. */
@RunWith(RobolectricTestRunner::class)
class TransparencyLinkTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = startedWith("https://shop.example/transparency?codtx=77&fecha_venta=2024-01-02T10:00:00Z")

    @Test
    fun transparencyLinkOpensThePageWithTheCustomersKey() {
        compose.waitForRoute(MainRoute.WebViewNotificationHandler.path)
        compose.waitFor { compose.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The link's ISO time stamp reaches the loaded URL as day-month-year, and channel, so and
        // cdata parameters are added after it.
        assertEquals(
            "https://transparencia.pharmacy.example/cartola/web/transparency?codtx=77&fecha_venta=02-01-2024&channel=push&so=Android&cdata=contacto-ana-51d2",
            shadowOf(compose.webView()!!).lastLoadedUrl,
        )
        compose.waitFor { compose.onAllText("Notificación de transparencia") == 1 }
    }
}

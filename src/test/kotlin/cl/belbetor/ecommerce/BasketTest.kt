/*
 * Covers putting products in the signed-in session's basket from the home feed, a category's list
 * and the detail, then the cart's totals, quantities, deletion and emptying, and finally checkout
 * in a WebView. basketWith seeds the basket over HTTP through AppRule.post in the test body, after
 * the activity has launched but before the cart is opened, so the cart loads the seeded basket.
 * basketUnits reads the basket back from the backend, so assertions compare stored units rather
 * than only what the screen shows. UI lookups rely on exact product names and on content
 * descriptions that embed those names.
 */
package cl.belbetor.ecommerce

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.MainRoute
import android.webkit.CookieManager
import androidx.compose.ui.test.isEnabled
import androidx.test.espresso.Espresso
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Exact product names as shown in the lists and embedded in the add, remove and delete content
 * descriptions.
 */
private const val PARACETAMOL = "Paracetamol 500 mg 16 comprimidos"
private const val TRAMADOL = "Tramadol 50 mg 10 comprimidos"
private const val LOSARTAN = "Losartán 50 mg 30 comprimidos"

/** The units of each product in the session's basket on the stub backend. */
private fun AppRule.basketUnits(): Map<String, Int> =
    backend.basket.onlyBasketId()?.let { id ->
        backend.basket.items(id).associate { it["productId"].asString to it["quantity"].asInt }
    }.orEmpty()

/** Puts products in the signed-in session's basket, as the app would have done before. */
internal fun AppRule.basketWith(vararg productIds: String) {
    // Creates the basket first, because the items call needs the id that onlyBasketId returns.
    post("basket-service/baskets", "{}")
    // basketWith("100001", "100004") posts
    // {"items":[{"productId":"100001","quantity":1},{"productId":"100004","quantity":1}]}, one
    // unit of each.
    val items = productIds.joinToString(",") { "{\"productId\":\"$it\",\"quantity\":1}" }
    post("basket-service/baskets/${backend.basket.onlyBasketId()}/items", "{\"items\":[$items]}")
}

/**
 * Reaches the cart through the top bar's cart icon, found by its content description.
 */
internal fun MainRule.openCart() {
    waitForRoute(BottomAppBarRoute.Main.path)
    onNodeWithContentDescription("Carro de compras").performClick()
    waitForRoute(MainRoute.Cart.path)
}

/** Adding to the cart from the home feed, a category's list and the detail; the cart itself. */
@RunWith(RobolectricTestRunner::class)
class BasketTest {
    @get:Rule(order = 0)
    val app = AppRule {
        onBoardingDone()
        signedIn()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun addToCartFromHomeListAndDetailAndTheBadgeCountsTheUnits() {
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        val addParacetamol = hasContentDescription("Agregar $PARACETAMOL al carro")
        // Scrolls the home feed until Paracetamol's add button is reachable.
        compose.waitFor { compose.tryScrollFeedTo(addParacetamol) }
        compose.onNode(addParacetamol).performClick()
        compose.waitFor { app.basketUnits() == mapOf("100001" to 1) }
        // The badge counts units; the check is "> 0" because the text "1" can also appear
        // elsewhere on the screen.
        compose.waitFor { compose.onAllText("1") > 0 }

        compose.onNodeWithContentDescription("Buscar productos").performClick()
        compose.waitFor { compose.onAllText("Dolor y fiebre") == 1 }
        compose.onNodeWithText("Dolor y fiebre").performClick()
        compose.waitFor { compose.onAllText(TRAMADOL) == 1 }
        compose.onNodeWithContentDescription("Agregar $TRAMADOL al carro").performClick()
        // Two taps on the same button give two units of Tramadol (100003).
        compose.onNodeWithContentDescription("Agregar $TRAMADOL al carro").performClick()
        compose.waitFor { app.basketUnits() == mapOf("100001" to 1, "100003" to 2) }

        compose.onNodeWithText(PARACETAMOL).performClick()
        compose.waitForRoute(MainRoute.DetailProduct.path)
        compose.waitFor { compose.onAllText("Agregar al carro") == 1 }
        // loaded: the page's loading cover goes with the recommendations
        compose.waitFor { compose.onAllText("Productos relacionados") == 1 }
        compose.onNodeWithText("Agregar al carro").performScrollTo().performClick()
        compose.waitFor { app.basketUnits() == mapOf("100001" to 2, "100003" to 2) }

        // Pops back to the home route without tapping; the badge then shows 4, from 2 Paracetamol
        // and 2 Tramadol.
        compose.runOnUiThread { compose.activity.navController.popBackStack(BottomAppBarRoute.Main.path, false) }
        compose.waitForRoute(BottomAppBarRoute.Main.path)
        compose.waitFor { compose.onAllText("4") > 0 }
        compose.onNodeWithContentDescription("Carro de compras").performClick()
        compose.waitForRoute(MainRoute.Cart.path)
        compose.waitFor { compose.onAllText(TRAMADOL) == 1 }
    }

    @Test
    fun cartShowsTotalsFollowsQuantitiesDeletesAndEmpties() {
        // Paracetamol (100001) and Losartán (100004), one unit each.
        app.basketWith("100001", "100004")
        compose.openCart()
        compose.waitFor { compose.onAllText(LOSARTAN) == 1 }
        compose.onNodeWithText(PARACETAMOL).assertExists()
        compose.onNodeWithText("-$500").assertExists()
        compose.onNodeWithText("Descuento Club").assertExists()
        // The total after the Club discount of 500.
        compose.onNodeWithText("$5.480").assertExists()

        compose.onNodeWithContentDescription("Agregar una unidad de $PARACETAMOL").performClick()
        compose.waitFor { app.basketUnits() == mapOf("100001" to 2, "100004" to 1) }
        // One more Paracetamol at $1.490 lifts the total from $5.480 to $6.970.
        compose.waitFor { compose.onAllText("$6.970") == 1 }

        compose.onNodeWithContentDescription("Eliminar $LOSARTAN del carro").performClick()
        compose.waitFor { compose.onAllText(LOSARTAN) == 0 }
        // Without Losartán the Club discount goes too, leaving 2 × $1.490 = $2.980 as both line
        // and total.
        compose.waitFor { compose.onAllText("$2.980") == 2 } // the line and the total
        compose.onNodeWithText("Descuento Club").assertDoesNotExist()

        // Scrolls the cart list until the empty-cart button is on screen before tapping it.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Vaciar carro"))
        compose.onNodeWithText("Vaciar carro").performClick()
        compose.waitFor { compose.onAllText("Tu carro está vacío") == 1 }
        compose.waitFor { app.basketUnits().isEmpty() }
    }

    @Test
    fun aQuantityChangeReachesTheLineItWasMadeOn() {
        app.basketWith("100004")
        // Adds a monthly subscription line for the same product with 3 units, so the cart lists
        // Losartán twice.
        app.post("basket-service/baskets/${app.backend.basket.onlyBasketId()}/subscriptions", "{\"productId\":\"100004\",\"quantity\":3,\"productSkuOption\":\"MONTH\"}")
        compose.openCart()
        compose.waitFor { compose.onAllText(LOSARTAN) == 2 }
        // the periodic line, added second
        compose.onAllNodes(hasContentDescription("Agregar una unidad de $LOSARTAN"))[1].performClick()
        // Only the second line changes, from 3 to 4; the first stays at 1.
        compose.waitFor { app.backend.basket.items(app.backend.basket.onlyBasketId()!!).map { it["quantity"].asInt } == listOf(1, 4) }
    }

    @Test
    fun emptyCartShowsItsEmptyState() {
        compose.openCart()
        compose.waitFor { compose.onAllText("Tu carro está vacío") == 1 }
    }

    @Test
    fun checkoutLoadsTheBasketsPageAndABlacklistedLinkStaysOnItOrGoesToTheCart() {
        app.basketWith("100001")
        compose.openCart()
        compose.waitFor { compose.onAllText("Continuar compra") == 1 }
        compose.onNodeWithText("Continuar compra").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(MainRoute.Checkout.path)
        val page = app.backend.url() + "checkout"
        compose.waitFor { compose.webView()?.let { shadowOf(it).lastLoadedUrl } == page }
        // Fetches the checkout page with the WebView's cookie to check the server rendered the
        // seeded basket line.
        val connection = URL(page).openConnection().apply { setRequestProperty("Cookie", CookieManager.getInstance().getCookie(page)) }
        assertTrue(connection.getInputStream().bufferedReader().readText().contains("$PARACETAMOL</a> x 1"))

        val webView = compose.webView()!!
        // Lets the WebView report a page to go back to, so a blocked link could go back.
        shadowOf(webView).setCanGoBack(true) // a second page of the checkout
        // Returning true means the WebView does not load the cart link itself; the app shows its
        // dialog instead.
        compose.runOnUiThread { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(app.backend.url() + "carro"))) }
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 1 }
        // Dismissing the dialog with back leaves the WebView where it was, without calling goBack.
        Espresso.pressBack()
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 0 }
        assertEquals(0, shadowOf(webView).goBackInvocations) // the blocked link never loaded

        compose.runOnUiThread { shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(app.backend.url() + "carro")) }
        compose.waitFor { compose.onAllText("Esta página se abre en la app") == 1 }
        // Accepting the dialog takes the app to its own Cart route.
        compose.onNode(hasText("Aceptar") and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForRoute(MainRoute.Cart.path)
    }
}
